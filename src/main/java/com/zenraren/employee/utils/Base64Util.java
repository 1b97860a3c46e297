package com.zenraren.employee.utils;

import android.util.Base64;

public class Base64Util {
    /**
     * Standard Base64 on one line (no line breaks), so the result can go into a header.
     */
    public static String encodeByte(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
