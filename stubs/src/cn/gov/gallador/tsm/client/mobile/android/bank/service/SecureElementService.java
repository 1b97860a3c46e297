/* Stand-in for a bank's secure-element (TSM) service, a device service that can't be had: it serves ServiceForBank
 * in the app's process and does the crypto with the JDK (AES-GCM, SHA256withRSA, HMAC-SHA256). */
package cn.gov.gallador.tsm.client.mobile.android.bank.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureElementService extends Service {
    private static final String VERSION = "1.0.0";
    private static final String APP_ID = "A0000003330101";

    private final SecureRandom random = new SecureRandom();
    private SecretKey dataKey;
    private KeyPair signingKeys;
    private byte[] tokenKey;
    private String token;

    private final ServiceForBank.Stub binder = new ServiceForBank.Stub() {
        @Override
        public boolean checkToken(String s) {
            return s != null && MessageDigest.isEqual(s.getBytes(), token.getBytes());
        }

        @Override
        public byte[] decryptData(byte[] data) {
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, dataKey, new GCMParameterSpec(128, data, 0, 12));
                return cipher.doFinal(data, 12, data.length - 12);
            } catch (GeneralSecurityException e) {
                return null;
            }
        }

        @Override
        public byte[] encryptData(byte[] data) {
            try {
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, dataKey, new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(data);
                byte[] out = Arrays.copyOf(iv, 12 + sealed.length);
                System.arraycopy(sealed, 0, out, 12, sealed.length);
                return out;
            } catch (GeneralSecurityException e) {
                return null;
            }
        }

        /** "token" gives the session token that checkToken accepts; other keys are not held here. */
        @Override
        public String fetchString(String key) {
            return "token".equals(key) ? token : null;
        }

        /** The order's token: an HMAC of the order number under the session key. */
        @Override
        public Map fetchMap(String key, String orderNumber) {
            Map<String, String> map = new HashMap<>();
            map.put("appId", APP_ID);
            map.put("orderNumber", orderNumber);
            map.put("orderToken", hex(hmac(key + ":" + orderNumber)));
            return map;
        }

        @Override
        public String getVersion() {
            return VERSION;
        }

        @Override
        public String getAppId() {
            return APP_ID;
        }

        @Override
        public boolean isInitialized() {
            return dataKey != null;
        }

        @Override
        public boolean isReady() {
            return signingKeys != null;
        }

        /** Signs with the service's key pair; s names the algorithm (default SHA256withRSA). */
        @Override
        public byte[] signData(byte[] data, String s) {
            try {
                Signature signature = Signature.getInstance(s == null || s.isEmpty() ? "SHA256withRSA" : s);
                signature.initSign(signingKeys.getPrivate());
                signature.update(data);
                return signature.sign();
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256, random);
            dataKey = generator.generateKey();
            KeyPairGenerator pairs = KeyPairGenerator.getInstance("RSA");
            pairs.initialize(2048, random);
            signingKeys = pairs.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        tokenKey = new byte[32];
        random.nextBytes(tokenKey);
        token = hex(hmac("session:" + System.nanoTime()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
