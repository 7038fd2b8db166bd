/*
 * Registers the movement endpoints on the server; each handler reads form fields through Req,
 * works on the shared Db maps, and answers with a JSON object or null, failing through Req.fail.
 * Publishing needs content, a video or a picture list other than "[]", checks that a scheduled
 * time parses, and copies the caller's stored position into the new record. Listing keeps the
 * owner's movements that are not yet shown and not blocked, hides other users' ones scheduled
 * later than now, sorts by id descending, pages, and decorates each copy through view.
 */
package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.empty;
import static com.quanenia.renmai.stub.server.Db.filter;
import static com.quanenia.renmai.stub.server.Db.lng;
import static com.quanenia.renmai.stub.server.Db.millis;
import static com.quanenia.renmai.stub.server.Db.num;
import static com.quanenia.renmai.stub.server.Db.o;
import static com.quanenia.renmai.stub.server.Db.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in backend (see StandInServer): movements (short posts with text, pictures or a
 * video): publish (optionally at a fixed later time), the list of one's own or another user's
 * movements with paging and the "already shown" filter, likes and delete; and the count of one's
 * posts by type and status.
 */
class MovementApi {
    /** LoadMovementTypeEnum codes. */
    static final int MYSELF = 1, OTHER_USER = 2;

    static void register(StandInServer s) {
        s.on("user/publishMovement", q -> {
            String content = q.str("content");
            String pic = q.str("pic");
            String video = q.str("video");
            if (empty(content) && empty(video) && (empty(pic) || pic.trim().equals("[]"))) {
                throw Req.fail("请输入动态内容或添加图片/视频");
            }
            String fix = q.str("fixSendTime");
            if (!empty(fix) && millis(o("t", fix), "t") == 0) {
                throw Req.fail("定时发送时间格式错误");
            }
            JsonObject me = q.me();
            JsonObject m = o("id", q.db.nextId(), "userId", q.userId, "thumUp", 0, "status", 1,
                    "createTime", Db.now(), "updateTime", Db.now());
            for (String k : new String[]{"title", "content", "topic", "video"}) {
                Db.put(m, k, q.str(k));
            }
            Db.put(m, "pics", pic);
            Db.put(m, "fixSendTime", empty(fix) ? null : fix);
            Db.put(m, "latitude", me.get("latitude"));
            Db.put(m, "longitude", me.get("longitude"));
            q.db.movements.put(lng(m, "id"), m);
            q.msg = empty(fix) ? "发布成功" : "已设置定时发送";
            return null;
        });
        s.on("user/loadMovementList", q -> {
            int type = q.num("type", MYSELF);
            long owner = type == MYSELF ? q.userId : q.id("userId");
            Set<Long> shown = q.ids("hasShow");
            long now = System.currentTimeMillis();
            List<JsonObject> list = filter(new ArrayList<>(q.db.movements.values()), m -> lng(m, "userId") == owner
                    && !shown.contains(lng(m, "id"))
                    && (owner == q.userId || empty(str(m, "fixSendTime")) || millis(m, "fixSendTime") <= now)
                    && !q.db.blocked(q.userId, owner));
            list.sort(Comparator.comparingLong((JsonObject m) -> lng(m, "id")).reversed());
            List<JsonObject> page = Db.page(list, q.page(shown), Db.PAGE);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page) {
                out.add(view(q.db, m, now));
            }
            return o("movementList", arr(out));
        });
        s.on("user/thumUpMovement", q -> {
            JsonObject m = movement(q);
            if (!q.db.movementThumbs.add(q.userId + ":" + lng(m, "id"))) {
                throw Req.fail("已经点过赞了");
            }
            m.addProperty("thumUp", num(m, "thumUp") + 1);
            q.msg = "点赞成功";
            return null;
        });
        s.on("user/deleteMovement", q -> {
            JsonObject m = movement(q);
            if (lng(m, "userId") != q.userId) {
                throw Req.fail("只能删除自己的动态");
            }
            q.db.movements.remove(lng(m, "id"));
            q.msg = "删除成功";
            return null;
        });
        s.on("user/publishContentCount", q -> {
            int type = q.num("type", 0);
            int status = q.num("status", 0);
            int payStatus = q.num("payStatus", 0);
            long count = q.db.posts.values().stream().filter(p -> lng(p, "userId") == q.userId
                    && (type == 0 || num(p, "type") == type) && (status == 0 || num(p, "status") == status)
                    && (payStatus == 0 || num(p, "payStatus") == payStatus)).count();
            return o("count", count);
        });
    }

    private static JsonObject movement(Req q) {
        JsonObject m = q.db.movements.get(q.id("movementId"));
        if (m == null) {
            throw Req.fail("动态不存在或已删除");
        }
        return m;
    }

    /** Movement with its author's current name and avatar and a label of how long ago it went out. */
    private static JsonObject view(Db db, JsonObject m, long now) {
        JsonObject v = m.deepCopy();
        JsonObject u = db.users.get(lng(m, "userId"));
        if (u != null) {
            Db.put(v, "userNickName", str(u, "nickname"));
            Db.put(v, "userAvatar", str(u, "photos"));
        }
        long sent = empty(str(m, "fixSendTime")) ? millis(m, "createTime") : millis(m, "fixSendTime");
        long minutes = (now - sent) / 60000;
        String label = sent > now ? "定时 " + str(m, "fixSendTime") : minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前"
                : minutes < 1440 ? minutes / 60 + "小时前" : str(m, "createTime").substring(0, 10);
        v.addProperty("timeLabel", label);
        v.addProperty("thumUp", num(m, "thumUp"));
        return v;
    }
}
