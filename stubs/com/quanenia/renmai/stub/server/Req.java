package com.quanenia.renmai.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in backend (see StandInServer): one request, its form fields, uploads and the
 * session its token belongs to.
 */
class Req {
    final StandInServer server;
    final Db db;
    final String path;
    final String token;
    final Map<String, String> form = new HashMap<>();
    final List<Db.Upload> uploads = new ArrayList<>();
    final Map<String, String> headers = new HashMap<>();
    /** The logged-in user of the token, null for an anonymous token. */
    Long userId;
    String msg = "成功";

    Req(StandInServer server, String path, String token) {
        this.server = server;
        this.db = server.db;
        this.path = path;
        this.token = token;
    }

    /** Every call but getToken needs a token the server issued; user/ paths need a logged-in one. */
    void resolveSession() {
        if ("getToken".equals(path)) {
            userId = token == null ? null : db.tokens.get(token);
            return;
        }
        if (token == null || !db.tokens.containsKey(token)) {
            throw new StandInServer.ApiError(StandInServer.TOKEN_INVALID, "令牌无效，请重试");
        }
        Long id = db.tokens.get(token);
        userId = id == null || id == 0 || !db.users.containsKey(id) ? null : id;
        if (path.startsWith("user/") && userId == null) {
            throw new StandInServer.ApiError(StandInServer.NOT_LOGIN, "请先登录");
        }
    }

    JsonObject me() {
        return db.user(userId);
    }

    String header(String key) {
        return headers.get(key.toLowerCase());
    }

    Db.Upload upload() {
        if (uploads.isEmpty()) {
            throw fail("请选择文件");
        }
        return uploads.get(0);
    }

    String str(String key) {
        return form.get(key);
    }

    String need(String key, String missing) {
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw fail(missing);
        }
        return v.trim();
    }

    Long lng(String key) {
        String v = form.get(key);
        try {
            return v == null || v.isEmpty() ? null : Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + key);
        }
    }

    long id(String key) {
        Long v = lng(key);
        if (v == null) {
            throw fail("参数错误: " + key);
        }
        return v;
    }

    int num(String key, int def) {
        String v = form.get(key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + key);
        }
    }

    Double dbl(String key) {
        String v = form.get(key);
        try {
            return v == null || v.isEmpty() ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误: " + key);
        }
    }

    int page() {
        return Math.max(1, num("pageIndex", 1));
    }

    /** The page to answer when the ids already shown are left out: the first one, or pageIndex if none are. */
    int page(Set<Long> shown) {
        return shown.isEmpty() ? page() : 1;
    }

    /** A JSON array of ids sent as a string (hasShowIds, targetIds ...); empty when absent. */
    Set<Long> ids(String key) {
        Set<Long> out = new LinkedHashSet<>();
        String v = form.get(key);
        if (v == null || v.trim().isEmpty()) {
            return out;
        }
        try {
            JsonElement e = JsonParser.parseString(v);
            JsonArray arr = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            for (JsonElement x : arr) {
                out.add(x.getAsLong());
            }
        } catch (RuntimeException e) {
            for (String s : v.replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!s.isEmpty()) {
                    out.add(Long.valueOf(s));
                }
            }
        }
        return out;
    }

    static StandInServer.ApiError fail(String msg) {
        return new StandInServer.ApiError(StandInServer.FAIL, msg);
    }
}
