/*
 * Converts beans to and from JSON text with one shared Gson; getJsonCodeFromString passes straight
 * to JsonUtil.
 */
package com.altetro.cityband.utils;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson conversions between beans and JSON text.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T json2Class(String json, Class<T> clazz) {
        // A null json gives null; text that does not fit clazz throws JsonSyntaxException.
        return GSON.fromJson(json, clazz);
    }

    public static <E> String class2Json(E data) {
        return GSON.toJson(data);
    }

    public static String list2Json(List<?> list) {
        return GSON.toJson(list);
    }

    public static String getJsonCodeFromString(String json, String key) {
        return JsonUtil.getJsonCodeFromString(json, key);
    }
}
