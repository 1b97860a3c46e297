package com.jalmetor.common.utils;

import java.util.regex.Pattern;

/**
 * Checks on input text and file names.
 */
public class StringUtils {

    /** 8 to 16 letters and digits, with at least one letter and one digit. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$");
    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    /**
     * True when the text is all Chinese characters (e.g. a Chinese name).
     */
    public static boolean isChz(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    /**
     * Null, "" or only blanks.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Null, blank, or the text "null" (what a null gives when joined to a string).
     */
    public static boolean isEmptyString(Object value) {
        if (value == null) {
            return true;
        }
        String text = value.toString().trim();
        return text.length() == 0 || "null".equalsIgnoreCase(text);
    }

    /**
     * A name, path or URL whose extension is .gif (any case).
     */
    public static boolean isGif(String name) {
        return "gif".equals(extension(name));
    }

    /**
     * A name, path, URL or bare extension (".png") of a picture type.
     */
    public static boolean isImage(String name) {
        String extension = extension(name);
        for (String type : IMAGE_TYPES) {
            if (type.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The password rule: 8 to 16 letters and digits, with at least one of each.
     */
    public static boolean matcherPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** The lower-case text after the last dot, ignoring a URL's query or fragment. */
    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        String path = name;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).trim().toLowerCase();
    }
}
