package com.altetro.cityband.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads single fields of a JSON object reply.
 */
public class JsonUtil {

    /** A JSON boolean or the text "true"; false when missing or not JSON. */
    public static boolean getJsonBoolean(String json, String key) {
        try {
            return new JSONObject(json).optBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    /** The value as text ("" when missing or not JSON). */
    public static String getJsonCodeFromString(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /** The array under key as a list of clazz (empty when missing or not JSON). */
    public static <T> List<T> getJsonList(String json, Class<T> clazz, String key) {
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array != null) {
                return new Gson().fromJson(array.toString(), TypeToken.getParameterized(List.class, clazz).getType());
            }
        } catch (JSONException e) {
            // not JSON: empty list
        }
        return new ArrayList<>();
    }
}
