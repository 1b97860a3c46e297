/* Stand-in for RxEasyHttp (com.zhouyou.http, not served): only what this project calls. */
package com.zhouyou.http.cache.converter;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** Stores cached data as Gson JSON (UTF-8). */
public class GsonDiskConverter {
    private final Gson gson = new Gson();

    /** Reads an object of the given type; null when the stored text cannot be read as that type. */
    public <T> T load(InputStream source, Type type) {
        try {
            return gson.fromJson(new InputStreamReader(source, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean writer(OutputStream sink, Object data) {
        try {
            Writer writer = new OutputStreamWriter(sink, StandardCharsets.UTF_8);
            gson.toJson(data, writer);
            writer.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
