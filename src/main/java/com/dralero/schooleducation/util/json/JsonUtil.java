/*
 * Turns a response body into a bean with Gson. A body that is not the expected JSON gives an
 * empty bean (every field unset) rather than null: the beans' getCode() returns "" then, so
 * callers, which call getCode() at once, take none of their success or session branches.
 */
package com.dralero.schooleducation.util.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            T bean = GSON.fromJson(json, cls);
            if (bean != null) {
                return bean;
            }
        } catch (JsonParseException e) {
            Log.e("JsonUtil", "not a " + cls.getSimpleName() + ": " + json, e);
        }
        return GSON.fromJson("{}", cls);
    }
}
