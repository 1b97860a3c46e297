/*
 * Gesture listener that routes to the stored ChannelItem when it gets a true status. It serializes
 * the item to JSON and passes it, with the weakly held activity, to RouterManager.startActivity.
 */
package com.zenraren.employee.listener;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.zenraren.employee.manager.RouterManager;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.utils.GestureFingerListenerManager;

import java.lang.ref.WeakReference;

public class MyGestureFingerListener implements GestureFingerListenerManager.GestureFingerListener {

    /**
     * Held weakly so this listener does not keep the activity alive. get() may return null once
     * the activity is collected, and that null is passed on as is.
     */
    private WeakReference<Activity> mWeakReference;
    ChannelItem channelItem;

    public MyGestureFingerListener(Activity activity, ChannelItem channelItem) {
        mWeakReference = new WeakReference<>(activity);
        this.channelItem = channelItem;
    }


    @Override
    public void updateData(boolean status) {
        if (status) {
            RouterManager.getInstance().startActivity(mWeakReference.get(), JSON.toJSONString(channelItem));
        }
    }
}
