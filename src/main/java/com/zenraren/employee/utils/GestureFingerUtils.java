package com.zenraren.employee.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.jalmetor.common.utils.MMKVUtils;
import com.zenraren.employee.model.ChannelItem;
import com.zenraren.employee.ui.activity.usercenter.ClosePatternPswActivity;
import com.zenraren.employee.ui.activity.usercenter.VerifyFingerActivity;

/**
 * 打开应用前的手势/指纹验证
 */
public class GestureFingerUtils {

    /**
     * The app is locked when this employee has a gesture or fingerprint lock on and the app's own
     * switch (key empNo + startUriAndroid) is on. A locked app opens the fingerprint check (mode
     * 2002) when fingerprint is on, else the gesture check (mode 1003); the check screen reports
     * its result to GestureFingerListenerManager when it closes. An unlocked app is reported as
     * passed at once.
     */
    public static void checkJump(Context context, ChannelItem item) {
        MMKVUtils mmkv = MMKVUtils.getInstance(context);
        String empNo = UserUtils.getEmpNo();
        boolean gesture = mmkv.getBoolean(empNo + "gesture_flg", false);
        boolean finger = mmkv.getBoolean(empNo + "finger_flg", false);
        boolean locked = mmkv.getBoolean(empNo + item.getStartUriAndroid(), false);
        if (!(gesture || finger) || !locked) {
            GestureFingerListenerManager.getInstance(context).updateData(true);
            return;
        }
        Intent intent;
        if (finger) {
            intent = new Intent(context, VerifyFingerActivity.class);
            intent.putExtra("finger_flg", 2002);
            // "use password" logs in again and then opens this app
            intent.putExtra("Finger_Uri", JSON.toJSONString(item));
        } else {
            intent = new Intent(context, ClosePatternPswActivity.class);
            intent.putExtra("gesture_flg", 1003);
        }
        intent.putExtra("start_uri_android", item.getStartUriAndroid());
        context.startActivity(intent);
    }
}
