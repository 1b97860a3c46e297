/*
 * Turns a list of Android runtime permission strings into display rows for the permission dialog.
 * Each known permission is matched to a group: calendar, camera, contacts, accounts, location,
 * microphone, phone, sensors, SMS or storage. The group's localized name plus the suffix 权限
 * becomes the title, with the group's description string beside it. A contains check before each
 * add skips a row equal to one already listed, and strings outside these groups are dropped, so
 * rows follow the order in which each group first appears.
 */
package com.jalmetor.common.rationale;

import android.content.Context;

import com.jalmetor.common.R;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionImpl extends Permission {
    /**
     * A static final String set from a literal is a constant expression, so it may serve as a case
     * label. It adds the manifest spelling of the voicemail permission next to the
     * com.android.voicemail spelling, and both map to the phone group.
     */
    static final String ADD_VOICEMAIL_MANIFEST = "android.permission.ADD_VOICEMAIL";

    /**
     * Suffix appended to every group name to form a row title.
     */
    private static final String  permissionText = "权限";

    /**
     * 权限对应文字
     */
    public static List<PermissionBean> transformList(Context context, List<String> permissions) {
        // A new list is built per call, and an empty input gives an empty result. permissions must
        // not be null, because the for-each loop over a null list throws NullPointerException.
        List<PermissionBean> permissionBeanList = new ArrayList<>();

        for (String permission : permissions) {
            // A bean is created for every input string, even one that reaches the default case and
            // is then discarded.
            PermissionBean bean = new PermissionBean();

            // A String switch compares with equals, so the permission string must match a case
            // label exactly, and labels stacked without a break share one group.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    // Title and description come from the context's string resources, so they
                    // follow that context's locale.
                    String calendar = context.getString(R.string.permission_name_calendar) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_calendar_desc));
                    bean.setTitle(calendar);
                    // Relies on PermissionBean.equals. With equality by title and description,
                    // READ_CALENDAR followed by WRITE_CALENDAR leaves a single calendar row,
                    // because the second bean equals the first.
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.permission_name_camera) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_camera_desc));
                    bean.setTitle(camera);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    String contacts = context.getString(R.string.permission_name_contacts) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_contacts_desc));
                    bean.setTitle(contacts);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.GET_ACCOUNTS":
                    String accounts = context.getString(R.string.permission_name_accounts) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_accounts_desc));
                    bean.setTitle(accounts);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    String location = context.getString(R.string.permission_name_location) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_location_desc));
                    bean.setTitle(location);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.permission_name_microphone) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_microphone_desc));
                    bean.setTitle(microphone);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;

                // Ten strings, including both voicemail spellings, fall into the phone group.
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case ADD_VOICEMAIL_MANIFEST:
                case "android.permission.USE_SIP":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    String phone = context.getString(R.string.permission_name_phone) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_phone_desc));
                    bean.setTitle(phone);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    String sensors = context.getString(R.string.permission_name_sensors) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_sensors_desc));
                    bean.setTitle(sensors);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                // Five SMS-related permissions, including WAP push and MMS receipt, share the SMS
                // row.
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    String sms = context.getString(R.string.permission_name_sms) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_sms_desc));
                    bean.setTitle(sms);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.permission_name_storage) + permissionText;
                    bean.setDesc(context.getString(R.string.comm_permission_name_storage_desc));
                    bean.setTitle(storage);
                    if (!permissionBeanList.contains(bean)) {
                        permissionBeanList.add(bean);
                    }
                    break;
                // Any other string gets no row, so the result can be shorter than the input or
                // empty.
                default:
                    break;
            }
        }
        // Example: [CAMERA, READ_SMS, CAMERA, INTERNET] gives a camera row and then an SMS row.
        // INTERNET matches no case, and the repeated camera bean is skipped by the contains check
        // when beans compare equal by content.
        return permissionBeanList;
    }
}
