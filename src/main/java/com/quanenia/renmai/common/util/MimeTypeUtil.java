/*
 * Guesses a MIME type from a file path's extension, trying Android's MimeTypeMap first and then
 * URLConnection's name table.
 */
package com.quanenia.renmai.common.util;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public class MimeTypeUtil {

    /**
     * 按扩展名取 MIME 类型，未知时为 application/octet-stream
     */
    public static String getMimeType(String filePath) {
        String type = null;
        int dot = filePath.lastIndexOf('.');
        // Takes the lowercased text after the last dot, so "a/B.JPG" looks up "jpg". A path with
        // no dot skips this lookup.
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(filePath);
        }
        return type == null ? "application/octet-stream" : type;
    }
}
