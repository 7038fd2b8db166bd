/*
 * Wraps one shared Gson instance to serialize objects and parse JSON into classes, generic types,
 * or lists of strings or integers. Null or empty input returns null before Gson is called.
 */
package com.quanenia.renmai.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson 封装。fromJson 遇到坏的 JSON 会抛出 JsonSyntaxException；null 或空串得到 null。
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so all calls share this one.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (StringUtil.empty(json)) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (StringUtil.empty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    /**
     * 字符串数组 JSON 转为 ArrayList；null 或空串得到 null
     */
    public static List<String> fromJsonToList(String json) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // String elements rather than untyped ones.
        return fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Same as fromJsonToList with Integer elements: "[1,2]" gives [1, 2].
     */
    public static List<Integer> fromJsonToListInterge(String json) {
        return fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }
}
