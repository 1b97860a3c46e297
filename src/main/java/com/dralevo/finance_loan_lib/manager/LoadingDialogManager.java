/*
 * Keeps one waiting dialog per instance and shows or hides it around network calls. getInstance
 * and getInstance2 are two separate, lazily created holders, so showing or hiding through one
 * never touches the other's dialog. showDialog clears a dismiss flag and either reuses or creates
 * the dialog. hideDialog sets the flag, and a background thread dismisses the dialog on the UI
 * thread after 200 ms, but only if no show call has cleared the flag in the meantime. This way a
 * show that arrives within 200 ms of a hide keeps the same dialog on screen.
 */
package com.dralevo.finance_loan_lib.manager;

import android.app.Activity;

import app.share.com.manager.ActivityManager;

/**
 *进度弹窗管理
 */
public class LoadingDialogManager {

    private static LoadingDialogManager loadingDialogManager;
    private static LoadingDialogManager loadingDialogManager2;
    /**
     * Set to null after each dismiss, so the next show builds a new dialog on the caller's
     * activity.
     */
    private volatile RzNetWaitingDialog dialog;
    /**
     * Written by hideDialog and cleared by both showDialog overloads; it is read from a background
     * thread and the UI thread, hence volatile.
     */
    private volatile boolean needDismissDialog;
    /**
     * Delay in milliseconds before a pending dismiss is checked.
     */
    private final int delayCloseDialog=200;
    private final String dialogDefaultTitle="加载中···";

    public static LoadingDialogManager getInstance(){
        if(loadingDialogManager==null){
            loadingDialogManager=new LoadingDialogManager();
        }
        return loadingDialogManager;
    }
    public static LoadingDialogManager getInstance2(){
        if(loadingDialogManager2==null){
            loadingDialogManager2=new LoadingDialogManager();
        }
        return loadingDialogManager2;
    }

    public void showDialog(final Activity activity, String tip){
        needDismissDialog=false;
        if(dialog==null){
            dialog=new RzNetWaitingDialog(activity);
        }
        // If the dialog is already visible, only its tip changes, so overlapping calls show the
        // most recent tip.
        if(dialog.isShowing()){
            dialog.setTipStr(tip);
        }else{
            dialog.setTipStr(tip);
            try {
                dialog.show();
            } catch (Exception e) {
                // If showing fails on the given activity, it retries once on ActivityManager's
                // current activity; if that also fails, the dialog is dropped so the next call
                // starts fresh.
                try {
                    Activity currentActivity= ActivityManager.getInstance().getCurrentActivity();

                    dialog=new RzNetWaitingDialog(currentActivity);
                    dialog.setTipStr(tip);
                    dialog.show();

                } catch (Exception e2) {
                    try {
                        dialog.dismiss();
                        dialog=null;
                    } catch (Exception e3) {
                    }
                }
            }
        }
    }

    /**
     * An already visible dialog keeps its current tip; otherwise the default tip is shown, and any
     * failure to show is ignored.
     */
    public void showDialog(Activity activity){
        needDismissDialog=false;
        if(dialog==null){
            dialog=new RzNetWaitingDialog(activity);
        }
        if(dialog.isShowing()){
            return;
        }
        dialog.setTipStr(dialogDefaultTitle);
        try {
            dialog.show();
        } catch (Exception e) {
        }

    }

    public void hideDialog(){
        needDismissDialog=true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 200 ms before reading the flag; a showDialog call during that window
                    // sets it to false and cancels this dismiss.
                    Thread.sleep(delayCloseDialog);
                    if(needDismissDialog&&dialog!=null&&dialog.isShowing()){
                        // The dismiss runs on the UI thread of the dialog's own activity, and the
                        // flag is checked again there because a show may have arrived in between.
                        dialog.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(needDismissDialog&&dialog!=null){
                                        dialog.dismiss();
                                        dialog=null;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
