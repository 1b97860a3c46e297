/*
 * Helpers that turn loosely typed values into display strings, plus a few small Android tasks.
 * Most helpers test input with isEmptyString, which builds text with "" + obj, so null and the
 * texts "null", "undefined", "" and "[]" all count as empty. The number and display formatters
 * then pass the text through ToDBC to turn full-width characters into ASCII before shaping it.
 * getCommaNumber builds on getDoublePointNumber, and getUrlParams builds on encodeUrlValue.
 */
package app.share.com.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmptyString(Object obj) {
        // Joining with "" turns a null reference into the text "null", so null input and the
        // string "null" are treated the same; a blank string such as " " is not empty.
        String str = "" + obj;
        if (str.equals("null") || str.equals("undefined") || str.equals("") || str.equals("[]")) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否为不为空
     */
    public static boolean isNotEmptyString(Object obj) {
        return !isEmptyString(obj);
    }


    /**
     * 复制到剪粘贴板
     */
    public static void copyToClipboard(Context mContext, String copyText) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, copyText);
        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取模拟数据
     */
    public static String getMockApiData(Context mContext, String fileName) {
        InputStream in;
        StringBuilder out = new StringBuilder();
        try {
            in = mContext.getResources().getAssets().open("mockdata/api/" + fileName);
            InputStreamReader inputReader = new InputStreamReader(in);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                out.append(line);
            bufReader.close();
            inputReader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toString();
    }

    /**
     * 分享文本
     */
    public static void shareText(Context mContext, String shareTitle, String shareText) {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        mContext.startActivity(Intent.createChooser(textIntent, shareTitle));
    }

    /**
     * 格式化json
     */
    public static String formatJson(String json) {
        String output = "";
        try {
            // Parsing starts only on a leading brace or bracket, so input with leading whitespace
            // comes back unchanged; invalid JSON also falls back to the original text. Valid JSON
            // is written out again with four-space indentation.
            if (json.startsWith("{")) {
                JSONObject jobj = new JSONObject(json);
                output = jobj.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jarr = new JSONArray(json);
                output = jarr.toString(4);
            } else {
                output = json;
            }
        } catch (JSONException e) {
            output = json;
        }
        return output;
    }


    /**
     * A query value, URL-encoded as UTF-8.
     */
    public static String encodeUrlValue(String value) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+" and "a&b" becomes "a%26b".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * 拼接url参数
     */
    public static String getUrlParams(Map<String, Object> urlParams) {
        // Builds a query string in map iteration order, with keys as given and values URL-encoded.
        // A null value becomes "null". For example, {a=1, b=2} gives "?a=1&b=2". A null or empty
        // map gives "".
        String getUrl = "";
        if (urlParams == null) {
            return getUrl;
        }
        Set<String> paramKyes = urlParams.keySet();
        for (String key : paramKyes) {
            String keyValue = encodeUrlValue(urlParams.get(key) + "");
            getUrl += "&" + key + "=" + keyValue;
        }
        if (!getUrl.equals("")) {
            // replaceFirst takes a regex, but "&" has no special meaning there, so only the
            // leading separator becomes "?" and the later ones stay.
            getUrl = getUrl.replaceFirst("&", "?");
        }
        return getUrl;
    }

    /**
     * 拼接restful参数
     */
    public static String getRestFulUrlParams(Map<String, Object> restfulParams) {
        String getUrl = "";
        if (restfulParams == null) {
            return getUrl;
        }
        Iterator<String> paramKyes = restfulParams.keySet().iterator();
        while (paramKyes.hasNext()) {
            // Keys are ignored and values are added unencoded, in map iteration order; a null
            // value gives "/null". For example, a LinkedHashMap {id=5, page=2} gives "/5/2", and a
            // null or empty map gives "".
            String keyValue = restfulParams.get(paramKyes.next()) + "";
            getUrl += "/" + keyValue;
        }
        return getUrl;
    }

    /**
     * 获取不为空的字符串
     */
    public static String getNotNullString(Object obj) {
        String str = "" + obj;
        // Unlike getNotNullStr, the text is returned as it is, with no full-width conversion.
        if (isEmptyString(obj)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 获取不为空的半角字符串
     */
    public static String getNotNullStr(Object obj) {
        String str = "" + obj;
        if (isEmptyString(str)) {
            return "";
        } else {
            return ToDBC(str);
        }
    }

    /**
     * 获取不为空或异常的0数值字符串，默认0
     */
    public static String getNotExceptionBigDecimal(Object obj) {
        String str = "" + obj;
        if (isEmptyString(str)) {
            // Empty input defaults to "0"; other text is only converted to half-width and is not
            // checked to be a number, so "abc" comes back as "abc".
            return "0";
        } else {
            return ToDBC(str);
        }
    }

    /**
     * Turns full-width characters into their ASCII forms. The ideographic space U+3000 becomes a
     * plain space, and U+FF01 to U+FF5E move down by 0xFEE0 onto '!' to '~'. For example, '１'
     * (65297) becomes '1' (49); all other characters are kept.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 获取保留两位小数的值
     */
    private static String getDoublePointNumber(Object doubleNum) {
        Object doubleNumFormat = getNotNullStr(doubleNum);
        // Emptiness is tested on the raw argument; the half-width text is then padded or cut to
        // exactly two decimals. pointTip counts the dot plus the digits after it: "5." gives 1 and
        // becomes "5.00", "5.1" gives 2 and becomes "5.10", and "5.123" gives 4 and is cut to
        // "5.12" without rounding. "5" becomes "5.00".
        if (isEmptyString(doubleNum)) {
            doubleNumFormat = "0.00";
        } else {
            if (doubleNumFormat.toString().contains(".")) {
                int pointTip = doubleNumFormat.toString().length() - doubleNumFormat.toString().lastIndexOf(".");
                if (pointTip == 1) {
                    doubleNumFormat += "00";
                } else if (pointTip == 2) {
                    doubleNumFormat += "0";
                } else {
                    doubleNumFormat = doubleNumFormat.toString().substring(0, doubleNumFormat.toString().lastIndexOf(".") + 3);
                }

            } else {
                doubleNumFormat += ".00";
            }
        }

        return doubleNumFormat.toString();
    }

    /**
     * 获取每三位用逗号隔开的数字字符串
     */
    public static String getCommaNumber(Object number) {
        String numberStr = getDoublePointNumber(number);
        String symbol = "";
        // The sign is taken off so the index arithmetic below sees only digits, a dot and two
        // decimals; it is put back in front at the end, so "-1234" gives "-1,234.00".
        if (numberStr.contains("-")) {//判断是否为负数 ，有则先去掉
            numberStr = numberStr.substring(1, numberStr.length());
            symbol = "-";
        }
        StringBuilder sb = new StringBuilder(numberStr);
        // The loop walks from the right, so each insert leaves the indices still to be visited
        // unchanged. A comma goes before every third digit left of the dot, but never at index 0.
        // For "1234567.89" (length 10), commas go in at 4 and then at 1, giving "1,234,567.89";
        // "123.45" is left as it is.
        for (int i = numberStr.length() - 4; i >= 0; i--) {
            if ((numberStr.length() - 3 - i) % 3 == 0 && (numberStr.length() - 3 - i) > 1 && (i + 3) != numberStr.length() && i != 0) {
                sb.insert(i, ",");
            }
        }

        return symbol + sb.toString();
    }

    /**
     * 获取每四位用空格隔开的数字字符串,银行卡
     */
    public static String getBankcardFormatString(Object number) {
        String numberStr = number + "";
        // Empty input, or input of four characters or fewer, is only normalised through
        // getNotNullStr. Longer input gets a space every four characters counted from the right,
        // so "6222021234567890" becomes "6222 0212 3456 7890" and "123456" becomes "12 3456".
        if (!(isEmptyString(numberStr) || numberStr.length() <= 4)) {
            StringBuilder sb = new StringBuilder(numberStr);
            for (int i = numberStr.length() - 1; i >= 0; i--) {
                if ((numberStr.length() - i) % 4 == 0 && (i + 3) < numberStr.length() && i != 0) {
                    sb.insert(i, " ");
                }
                System.out.println(numberStr.charAt(i) + "-" + i);
            }
            return sb.toString();
        } else {
            return getNotNullStr(number);
        }
    }

    /**
     * 获取手机号中间为*号
     */
    public static String getPhoneFormatString(Object number) {
        String str = getNotNullStr(number);
        // Only text longer than seven characters is masked. The first three and last four
        // characters are kept, with exactly four asterisks between them whatever the length, so
        // "13812345678" becomes "138****5678".
        if (str.length() > 7) {
            String header = str.substring(0, 3);//获取头部字符串
            String footer = str.substring(str.length() - 4, str.length());//获取尾部字符串
            str = header + "****" + footer;
        }
        return str;
    }

    //判断是否为非空且非零的数值
    public static boolean isNotEmptyNumber(Object numberStr) {
        String str = getNotNullStr(numberStr);
        // Zero is caught only in these three spellings, so "00" or "0.000" count as non-zero.
        if (isNotEmptyString(str) && !str.equals("0") && !str.equals("0.0") && !str.equals("0.00")) {
            return true;
        }
        return false;
    }

    /**
     * 获取不为空的数值字符串
     */
    public static String getNotEmptyNumberString(Object number) {
        String str = getNotNullStr(number);
        // The trailing dot is removed before the empty check, so a lone "." ends as "0" and "12."
        // becomes "12".
        if (str.endsWith(".")) {
            str = str.substring(0, str.length() - 1);
        }
        if (isEmptyString(str)) {
            str = "0";
        }
        return str;
    }

    public static String getCurrentTime() {
        Date day = new Date();
        // Uses the device's default time zone and a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(day);
    }

    /**
     * 去除,
     */
    public static String removeComma(String str) {
        // Undoes the grouping of getCommaNumber, so "1,234.00" becomes "1234.00"; a comma has no
        // special meaning in the regex.
        return str.replaceAll(",", "");
    }

}
