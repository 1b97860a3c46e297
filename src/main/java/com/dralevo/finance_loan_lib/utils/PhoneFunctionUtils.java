package com.dralevo.finance_loan_lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.share.com.utils.StringUtils;

/**
 * Phone functions of the loan pages.
 */
public class PhoneFunctionUtils {

    /**
     * Opens the dialer with the number filled in (the user places the call, so no call permission is needed); an
     * empty number opens nothing.
     */
    public static void callPhone(Activity activity, String phone) {
        if (StringUtils.isEmptyString(phone)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }
}
