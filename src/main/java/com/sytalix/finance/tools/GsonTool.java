/*
 * Turns JSON strings from server replies into beans, lists, maps and single strings using Gson and
 * org.json. The readers catch their parse errors and return a fallback instead. getBean gives
 * null, the list readers give an empty or partly filled list, and the field readers give an empty
 * string or an empty JSONArray. The login tools use getValue, getArrayTostr and getBean on the
 * token and login replies.
 */
package com.sytalix.finance.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonTool {

    /**
     * Returns null when Gson throws, so callers must check the result before use.
     */
    public static<T> T getBean(String result, Class<T> c) {
        T bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(result, c);
        } catch (Exception e) {
        }
        return bean;
    }

    /**
     * An exception leaves in place the empty list created first.
     */
    public static<T> List<T> getBeans(String result, Class<T> calss) {
        List<T> roomInfos = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<T>>() {
            }.getType();
            roomInfos = gson.fromJson(result, type);
        } catch (Exception e) {
        }
        return roomInfos;
    }



    /**
     * 解析Json数组，得到对象集合
     *
     * @param json
     * @return
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // Each element is converted separately to clazz; if one fails, the list holds the elements
        // converted before it and the rest are dropped.
        List<T> lst = new ArrayList<T>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                lst.add(new Gson().fromJson(elem, clazz));
            }
        } catch (Exception e) {

        }
        return lst;
    }

    /**
     * Gson's default map parsing is used, so JSON numbers come back as Double, e.g. 3 becomes 3.0.
     */
    public static List<Map<String, Object>> listKeyMaps(String json) {
        List<Map<String, Object>> roomInfos = new ArrayList<Map<String, Object>>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, Object>>>() {
            }.getType();
            roomInfos = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return roomInfos;
    }

    public static <T> String getToString(T t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }

    /**
     * Returns "" when the key is absent, when message is not a JSON object, or when the value is
     * JSON null, which getString renders as "null". Numbers and other values come back as their
     * text, e.g. 5 gives "5".
     */
    public static String getValue(String message, String val) {
        String value = "";
        try {
            JSONObject object = new JSONObject(message);
            if (object.has(val)) {
                value = object.getString(val);
            } else {
                return value;
            }

            if (value.equals("null")) {
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;

    }

    /**
     * Returns an empty array when the key is absent or when message or the value cannot be read as
     * JSON, so the result is never null.
     */
    public static JSONArray getArray(String message, String val) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject object = new JSONObject(message);
            if (object.has(val)) {
                jsonArray = object.getJSONArray(val);
            } else {
                return jsonArray;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Reads only the first element, e.g. {"url_5":["a","b"]} gives "a"; an empty array, a missing
     * key or a non-array value gives "".
     */
    public static String getArrayTostr(String message, String val) {
        String value = "";
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject object = new JSONObject(message);
            if (object.has(val)) {
                jsonArray = object.getJSONArray(val);
            } else {
                return value;
            }
            if (jsonArray.length() > 0) {
                value = jsonArray.getString(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns "" when position is out of range, when that element is not an object, or when the
     * key is absent.
     */
    public static String getValue(JSONArray jsonArray, int position, String val) {
        String value = "";
        try {
            JSONObject object = jsonArray.getJSONObject(position);
            if (object.has(val)) {
                value = object.getString(val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Every value is written as a quoted string through its toString, e.g. a map of a to 1 gives
     * {"a":"1"}; the order follows the map's iteration order.
     */
    public static String hashMapToJson(HashMap map) {
        String string = "{";
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry pair = (Map.Entry) it.next();
            string += "\"" + pair.getKey() + "\":";
            string += "\"" + pair.getValue() + "\",";
        }
        // 去掉最后一个逗号；空表时没有逗号
        int lastComma = string.lastIndexOf(",");
        if (lastComma >= 0) {
            string = string.substring(0, lastComma);
        }
        string += "}";
        return string;
    }

}
