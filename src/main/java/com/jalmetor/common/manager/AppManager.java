/*
 * Keeps an app-wide record of live activities in creation order and offers lookups and bulk
 * finishing over it. Once registerActivityListener has hooked into the Application lifecycle, each
 * created activity is pushed onto a shared static stack and taken off again when it is destroyed.
 * The last element is therefore the most recently created activity that is still tracked. Entries
 * are weak references, and every lookup and finish method skips an entry whose activity has been
 * collected. Callers reach the single instance through getInstance. The finish methods only ask
 * activities to finish; the stack shrinks later through the destroy callback.
 */
package com.jalmetor.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalmetor.common.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class AppManager {

    /**
     * Index 0 holds the oldest tracked activity and the last element the newest. Weak references
     * keep this static list from holding activities in memory, but a cleared entry stays in the
     * list.
     */
    private static Stack<WeakReference<Activity>> mActStack = new Stack<>();

    /**
     * Holder idiom: INSTANCE is built when this class is first loaded, which the JVM does once and
     * thread-safely on the first getInstance call.
     */
    private static class Singleton {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getInstance() {
        return Singleton.INSTANCE;
    }

    private AppManager() {
    }

    /**
     * 注册 Activity 生命周期监听
     */
    public void registerActivityListener(Application application) {
        // Each call registers another callback, so it should run once per process; a second
        // registration would push every new activity twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity != null) {
                    LogUtils.i("registerActivityListener:" + activity.getClass().getName());
                    // Pushing at creation makes list order equal creation order, which findLast,
                    // getCurrent and finishBefore rely on.
                    add(activity);
                }
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " started");

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " stopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName() + " saveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.i("registerActivityListener:", activity.getClass().getName()  + " destoryed");
                // Only this callback takes entries out, so activities finished through this class
                // leave the list here.
                if (mActStack!=null && !mActStack.isEmpty()){
                    remove(activity);
                }

            }
        });
    }

    /**
     * 添加指定 Activity 到堆栈中
     */
    public void add(Activity activity) {
        // No duplicate check: adding the same activity twice leaves two entries, and remove drops
        // only one of them.
        mActStack.add(new WeakReference<>(activity));
    }

    /**
     * 移除指定 Activity
     */
    public void remove(Activity activity) {
        // Stops at the first entry whose referent is the very same object.
        for (WeakReference<Activity> activityWeakReference : mActStack) {
            if (isEqualsActivity(activityWeakReference, activity)) {
                mActStack.remove(activityWeakReference);
                // Breaking right after the removal is required, because continuing the for-each
                // over the modified Stack would throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 获取当前 Activity 栈中元素个数
     */
    public int getCount() {
        // Includes entries whose activity has already been collected, so this can exceed the
        // number of live activities.
        return mActStack.size();
    }

    /**
     * 判断指定的 Activity 是否存在
     *
     * @param activityClass eg: MainActivity.class
     */
    public boolean isContains(Class<?> activityClass) {
        // The match is on the exact runtime class, so an instance of a subclass of activityClass
        // does not count.
        for (WeakReference<Activity> activityWeakReference : mActStack) {
            if (isEqualsActivity(activityWeakReference, activityClass)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据指定的 Activity 类查询实例
     *
     * @param activityClass eg: MainActivity.class
     * @param <T>           目标 Activity 具体类型
     * @return 如果未找到, 返回 null
     */
    public <T extends Activity> T find(Class activityClass) {
        // Delegates to findFirst, so when several instances of the class exist, the oldest is
        // returned.
        return findFirst(activityClass);
    }

    public <T extends Activity> T findFirst(Class activityClass) {
        // Scans from the bottom and returns the oldest live instance of exactly this class. The
        // unchecked cast trusts the caller's T to fit activityClass.
        for (WeakReference<Activity> activityWeakReference : mActStack) {
            if (isEqualsActivity(activityWeakReference, activityClass)) {

                return (T) activityWeakReference.get();
            }
        }
        return null;
    }

    public <T extends Activity> T findLast(Class activityClass) {
        // Scans from the top, so it returns the newest live instance. For example, with [A, B1, C,
        // B2], findLast(B.class) gives B2 while findFirst gives B1.
        for (int i = mActStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> activityWeakReference = mActStack.get(i);
            if (isEqualsActivity(activityWeakReference, activityClass)) {
                return (T) activityWeakReference.get();

            }
        }
        return null;
    }

    /**
     * 获取当前 Activity（堆栈中最后一个压入的）
     *
     * @return Activity
     */
    public <T extends Activity> T getCurrent() {
        // Returns null on an empty list, and also when the top entry's activity has been
        // collected, since get() then yields null.
        if (!mActStack.isEmpty() && mActStack.lastElement() != null) {
            return (T) mActStack.lastElement().get();
        }
        return null;
    }

    /**
     * Null or cleared references never match; the class test uses equals, so only the exact
     * runtime class counts.
     */
    private boolean isEqualsActivity(WeakReference<Activity> activityWeakReference, Class activityClass) {
        return (activityWeakReference != null
                && activityWeakReference.get() != null
                && activityWeakReference.get().getClass().equals(activityClass));
    }

    /**
     * Compares by reference identity, so only the same Activity object matches.
     */
    private boolean isEqualsActivity(WeakReference<Activity> activityWeakReference, Activity activity) {
        return (activityWeakReference != null
                && activityWeakReference.get() != null
                && activityWeakReference.get()==activity);
    }

    /**
     * 结束指定的 Activity
     */
    public void finish(Activity activity) {
        // Skipping null and already-finishing activities makes repeated calls for one activity
        // harmless.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束指定类名的 Activity
     *
     * @param clazz Activity Class
     */
    public void finish(Class clazz) {
        // Unlike find, this finishes every live instance of the class, not just one.
        for (WeakReference<Activity> activityWeakReference : mActStack) {
            if (isEqualsActivity(activityWeakReference, clazz)) {
                finish(activityWeakReference.get());
            }
        }
    }

    /**
     * 结束指定类名之前的 Activity
     * @param clazz Activity Class
     */
    public void finishBefore(Class clazz) {
        // flag turns true at the newest instance of clazz, and every live entry below it is then
        // finished; the match itself and the entries above it stay. With [A, B1, C, B2, D],
        // finishBefore(B.class) keeps D and B2 and finishes C, B1 and A.
        boolean flag = false;
        for (int i = mActStack.size() - 1; i >= 0; i--) {
            WeakReference<Activity> activityWeakReference = mActStack.get(i);
            if (flag) {
                if (activityWeakReference != null && activityWeakReference.get() != null ) {
                    finish(activityWeakReference.get());
                }
            } else {
                if (isEqualsActivity(activityWeakReference,clazz)) {
                    flag = true;
                }
            }
        }
    }

    /**
     * 结束指定类名之后的 Activity
     * @param clazz Activity Class
     */
    public void finishAfter(Class clazz) {
        // Mirror of finishBefore, walking up from the bottom: entries above the oldest instance of
        // clazz are finished, while that instance and those below it stay. With [A, B1, C, B2, D],
        // finishAfter(B.class) finishes C, B2 and D.
        boolean flag = false;
        for (WeakReference<Activity> activityWeakReference: mActStack) {
            if (flag) {
                if (activityWeakReference != null && activityWeakReference.get() != null ) {
                    finish(activityWeakReference.get());
                }
            } else {
                if (isEqualsActivity(activityWeakReference,clazz)) {
                    flag = true;
                }
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    public void finishAll() {
        // Only asks each activity to finish; the entries leave the list later through
        // onActivityDestroyed.
        for (WeakReference<Activity> weakReference:mActStack) {
            if (weakReference!=null && weakReference.get()!=null){
                finish(weakReference.get());
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // finishAll runs first so that every tracked activity has finish called before
        // System.exit(0) stops the process.
        finishAll();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
