/*
 * Takes the first entry of a JSON string array of photos as the avatar and falls back to an empty
 * string in every other case.
 */
package com.quanenia.renmai.common.util;

import com.google.gson.JsonParseException;

import java.util.List;

/**
 * 用户照片（JSON 数组字符串）的第一张就是头像。
 */
public class AvatarConvertUtil {

    /**
     * null、空串、空数组或不是数组时返回 ""
     */
    public static String convert(String photosJson) {
        try {
            List<String> photos = JsonUtil.fromJsonToList(photosJson);
            // A null first element also falls back, so callers always get a non-null string.
            if (photos != null && !photos.isEmpty() && photos.get(0) != null) {
                return photos.get(0);
            }
        } catch (JsonParseException e) {
            // JsonSyntaxException is a subclass of JsonParseException, so malformed input lands
            // here.
            LogUtil.e("AvatarConvertUtil", "photos is not a JSON array: " + photosJson);
        }
        return "";
    }
}
