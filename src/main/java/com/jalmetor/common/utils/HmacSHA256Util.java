package com.jalmetor.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA256Util {
    /**
     * HMAC-SHA256 of the UTF-8 bytes of data under key. An empty key is refused (an
     * IllegalArgumentException).
     */
    public static byte[] encodeHmacSHA256(String data, byte[] key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }
}
