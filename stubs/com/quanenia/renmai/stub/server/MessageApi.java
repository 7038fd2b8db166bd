package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.filter;
import static com.quanenia.renmai.stub.server.Db.lng;
import static com.quanenia.renmai.stub.server.Db.millis;
import static com.quanenia.renmai.stub.server.Db.num;
import static com.quanenia.renmai.stub.server.Db.o;
import static com.quanenia.renmai.stub.server.Db.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in backend (see StandInServer): notices (general and income), system alerts
 * (who looked at me, who likes me, collects), notifications, unread counts and the
 * customer-service records, sessions and messages.
 */
class MessageApi {
    /** NoticeTypeEnum INCOME (ALL = 0). */
    static final int NOTICE_INCOME = 1;
    /** CustomerServiceMessage types. */
    static final int CS_TEXT = 1, CS_EMOJI = 2, CS_PIC = 3, CS_AUDIO = 4;
    /** The IM account users chat with to reach customer service (systemConfig customerServiceAccounts). */
    static final String CUSTOMER_SERVICE_ACCOUNT = "customer_service_1";

    static void register(StandInServer s) {
        s.on("noticeList", q -> {
            int type = q.num("type", 0);
            List<JsonObject> all = notices(q, type);
            List<JsonObject> page = Db.page(all, q.page(), Db.PAGE);
            JsonObject data = o("noticeList", arr(page));
            if (!all.isEmpty()) {
                JsonObject latest = all.get(0);
                data.add("noticeEvent", o("unreadCount", all.stream().filter(n -> num(n, "hasRead") == 0).count(),
                        "lastMessageTime", millis(latest, "createTime") / 1000, "noticeIcon", "",
                        "title", type == NOTICE_INCOME ? "收益提醒" : "系统通知", "notice", latest));
            }
            return data;
        });
        s.on("readNotice", q -> {
            long id = q.id("noticeId");
            if (q.userId != null) {
                q.db.noticeRead.computeIfAbsent(q.userId, k -> new HashSet<>()).add(id);
            }
            return o();
        });
        s.on("readAllNotice", q -> {
            if (q.userId != null) {
                Set<Long> read = q.db.noticeRead.computeIfAbsent(q.userId, k -> new HashSet<>());
                notices(q, q.num("type", 0)).forEach(n -> read.add(lng(n, "id")));
            }
            q.msg = "已全部标为已读";
            return null;
        });
        s.on("user/mySystemAlertEvent", q -> o("systemAlertEventLookMe", alertEvent(q, SocialApi.ALERT_LOOK_ME),
                "systemAlertEventAttentionMe", alertEvent(q, SocialApi.ALERT_ATTENTION_ME),
                "systemAlertEventOnline", alertEvent(q, SocialApi.ALERT_ONLINE)));
        s.on("user/mySystemAlertList", q -> {
            int type = q.num("type", SocialApi.ALERT_LOOK_ME);
            return o("systemAlertList", arr(Db.page(alerts(q, type), q.page(), Db.PAGE)), "systemAlertEvent", alertEvent(q, type));
        });
        s.on("user/readSystemAlert", q -> {
            long id = q.id("systemAlertId");
            q.db.alerts.stream().filter(a -> lng(a, "id") == id && lng(a, "receiverId") == q.userId)
                    .forEach(a -> a.addProperty("hasRead", 1));
            return null;
        });
        s.on("user/readAllSystemAlert", q -> {
            q.db.alerts.stream().filter(a -> lng(a, "receiverId") == q.userId).forEach(a -> a.addProperty("hasRead", 1));
            q.msg = "已全部标为已读";
            return null;
        });
        s.on("user/getNotificationList", q -> o());
        s.on("user/getUnreadMessageCount", q -> {
            long seen = q.db.attentionFeedSeen.getOrDefault(q.userId, 0L);
            Set<Long> followed = q.db.followedBy(q.userId);
            long count = q.db.posts.values().stream().filter(p -> followed.contains(lng(p, "userId"))
                    && num(p, "status") == Db.POST_PUBLISHING && millis(p, "createTime") > seen).count();
            return o("unreadMessageCount", o("attentionUserPublishContentNotRead", count));
        });

        s.on("user/getCustomerService", q -> o("customerService", customerService(q, q.id("userId"))));
        s.on("user/updateReceieveMessage", q -> {
            JsonObject cs = customerService(q, q.id("userId"));
            cs.addProperty("messageList", q.str("messageList") == null ? "[]" : q.str("messageList"));
            cs.addProperty("updateTime", Db.now());
            q.msg = "设置成功";
            return o("customerService", cs);
        });
        s.on("user/customerServiceChatSessionInfo", q -> {
            JsonObject sender = q.db.user(q.id("senderId"));
            JsonObject receiver = q.db.user(q.id("receiverId"));
            long a = lng(sender, "id");
            long b = lng(receiver, "id");
            // 用户信息 reads the user's own record: online (Db.online: a login or heartbeat within 15 minutes), credit, VIP grade,
            // paid balance recharges, last reported place ("" if none), register time (createTime) and last heartbeat (updateTime)
            Long seen = q.db.lastOnline.get(b);
            double charged = q.db.orders.stream().filter(r -> lng(r, "userId") == b && num(r, "payFor") == MoneyApi.CHARGE_BALANCE
                    && num(r, "status") == 100).mapToDouble(r -> Db.dbl(r, "amount")).sum();
            return o("sessionInfo", o("sessionId", sessionId("cs", a, b), "photos", str(receiver, "photos"),
                    "nickName", str(receiver, "nickname"), "senderId", String.valueOf(a),
                    "receiverId", String.valueOf(b), "createTime", str(receiver, "createTime"), "updateTime", seen == null ? "" : Db.time(seen),
                    "customerServiceUserId", Math.min(a, b),
                    "onlineStatus", q.db.online(b) ? 1 : 0, "address", AccountApi.nz(str(receiver, "location")), "creditScore", num(receiver, "creditScore"),
                    "vipGrade", num(receiver, "vipGrade"), "chargeSum", charged));
        });
        s.on("user/myCustomerServiceMessageList", q -> {
            String session = q.need("sessionId", "会话不存在");
            mySession(q, session);
            List<JsonObject> all = filter(q.db.csMessages, m -> session.equals(str(m, "sessionId")));
            Collections.reverse(all);
            List<JsonObject> page = Db.page(all, q.page(), Db.PAGE);
            Collections.reverse(page);
            return o("messageList", arr(page));
        });
        s.on("user/myCustomerServiceMessageSessionList", q -> {
            if (!String.valueOf(q.userId).equals(q.str("userId"))) {
                throw Req.fail("无权查看");
            }
            String payUser = q.str("isPayUser");
            Map<String, JsonObject> sessions = new LinkedHashMap<>();
            for (int i = q.db.csMessages.size() - 1; i >= 0; i--) {
                JsonObject m = q.db.csMessages.get(i);
                long peer = lng(m, "senderId") == q.userId ? lng(m, "receiverId") : lng(m, "receiverId") == q.userId ? lng(m, "senderId") : 0;
                JsonObject u = peer == 0 ? null : q.db.users.get(peer);
                if (u == null || "1".equals(payUser) && num(u, "vipGrade") == 0 || "0".equals(payUser) && num(u, "vipGrade") != 0) {
                    continue;
                }
                JsonObject row = sessions.computeIfAbsent(str(m, "sessionId"), k -> o("senderId", peer, "receiverId", q.userId,
                        "senderPhotos", str(u, "photos"), "senderNickname", str(u, "nickname"),
                        "latestMessageContent", preview(m), "updateTime", str(m, "createTime"), "unReadCount", 0));
                if (lng(m, "receiverId") == q.userId && num(m, "hasRead") == 0) {
                    row.addProperty("unReadCount", num(row, "unReadCount") + 1);
                }
            }
            return o("sessionList", arr(Db.page(new ArrayList<>(sessions.values()), q.page(), Db.PAGE)));
        });
        s.on("user/contactUsConfig", q -> o("customerServiceAccount", CUSTOMER_SERVICE_ACCOUNT,
                "servicePhone", "400-000-0000", "serviceWechat", "renmai_kefu", "serviceTime", "09:00-21:00"));
        // 漂流瓶私信：阅后即焚，收信人读过（readPrivateMessage）的消息不再给他列出
        s.on("user/privateChatSessionInfo", q -> {
            JsonObject peer = q.db.user(q.id("targetId"));
            return o("sessionId", sessionId("pm", q.userId, lng(peer, "id")),
                    "photos", str(peer, "photos"), "nickName", str(peer, "nickname"));
        });
        s.on("user/myPrivateMessageList", q -> {
            String session = q.need("sessionId", "会话不存在");
            mySession(q, session);
            List<JsonObject> all = new ArrayList<>();
            for (int i = q.db.privateMessages.size() - 1; i >= 0; i--) {
                JsonObject m = q.db.privateMessages.get(i);
                if (session.equals(str(m, "sessionId")) && !(lng(m, "receiverId") == q.userId && num(m, "hasRead") == 1)) {
                    all.add(m);
                }
            }
            return o("messageList", arr(Db.page(all, q.page(), Db.PAGE)));
        });
        s.on("user/sendPrivateMessageText", q -> o("content", sendPrivate(q, "content", q.need("content", "请输入内容"))));
        s.on("user/sendPrivateMessagePic", q -> o("picUrl", sendPrivate(q, "picture", q.need("pictureUrl", "请选择图片"))));
        s.on("user/readPrivateMessage", q -> {
            long id = q.id("messageId");
            q.db.privateMessages.stream().filter(m -> lng(m, "id") == id && lng(m, "receiverId") == q.userId)
                    .forEach(m -> m.addProperty("hasRead", 1));
            return null;
        });
        s.on("user/readCustomerServiceSession", q -> {
            String session = q.need("sessionId", "会话不存在");
            mySession(q, session);
            q.db.csMessages.stream().filter(m -> session.equals(str(m, "sessionId")) && lng(m, "receiverId") == q.userId)
                    .forEach(m -> m.addProperty("hasRead", 1));
            return null;
        });
        s.on("user/sendCustomerServiceMessageText", q -> send(q, CS_TEXT, "content", q.need("content", "请输入内容")));
        s.on("user/sendCustomerServiceMessageEmoji", q -> send(q, CS_EMOJI, "content", q.need("content", "请选择表情")));
        s.on("user/sendCustomerServiceMessagePic", q -> send(q, CS_PIC, "pictureUrl", q.need("pictureUrl", "请选择图片")));
        s.on("user/sendCustomerServiceMessageAudio", q -> send(q, CS_AUDIO, "audioUrl", q.need("audioUrl", "请录制语音")));
    }

    /** Notices of one type for the caller (its own and those for everyone), newest first. */
    private static List<JsonObject> notices(Req q, int type) {
        Set<Long> read = q.userId == null ? Set.of() : q.db.noticeRead.getOrDefault(q.userId, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (int i = q.db.notices.size() - 1; i >= 0; i--) {
            JsonObject n = q.db.notices.get(i);
            long to = lng(n, "receiverId");
            if (num(n, "type") == type && (to == 0 || q.userId != null && to == q.userId)) {
                JsonObject v = n.deepCopy();
                v.remove("receiverId");
                v.addProperty("hasRead", read.contains(lng(n, "id")) ? 1 : 0);
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> alerts(Req q, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = q.db.alerts.size() - 1; i >= 0; i--) {
            JsonObject a = q.db.alerts.get(i);
            if (lng(a, "receiverId") == q.userId && num(a, "type") == type) {
                out.add(a);
            }
        }
        return out;
    }

    /** SystemAlertEvent of one type: the newest alert and the unread count; null when there is none. */
    private static JsonObject alertEvent(Req q, int type) {
        List<JsonObject> all = alerts(q, type);
        if (all.isEmpty()) {
            return null;
        }
        String title = type == SocialApi.ALERT_LOOK_ME ? "谁看过我" : type == SocialApi.ALERT_ATTENTION_ME ? "谁喜欢我" : "收藏提醒";
        return o("systemAlert", all.get(0), "title", title, "noticeIcon", "",
                "unreadCount", all.stream().filter(a -> num(a, "hasRead") == 0).count(),
                "lastMessageTime", millis(all.get(0), "createTime") / 1000);
    }

    private static JsonObject customerService(Req q, long userId) {
        JsonObject u = q.db.user(userId);
        return q.db.customerServices.computeIfAbsent(userId, id -> o("id", q.db.nextId(), "account", str(u, "timIdentity"),
                "nickname", str(u, "nickname"), "avatar", str(u, "photos"), "currentLoad", 0, "maxLoad", 50,
                "messageList", "[]", "isOnline", 1, "createTime", Db.now(), "updateTime", Db.now()));
    }

    private static JsonObject sendPrivate(Req q, String field, String value) {
        long receiver = lng(q.db.user(q.id("receiverId")), "id");
        JsonObject m = o("id", q.db.nextId(), "sessionId", sessionId("pm", q.userId, receiver),
                "senderUserId", q.userId, "receiverId", receiver, field, value, "hasRead", 0, "createTime", Db.now(), "updateTime", Db.now());
        q.db.privateMessages.add(m);
        q.msg = "发送成功";
        return m;
    }

    private static String preview(JsonObject m) {
        int type = num(m, "type");
        return type == CS_PIC ? "[图片]" : type == CS_AUDIO ? "[语音]" : str(m, "content");
    }

    /** The session between two users: the prefix, then the smaller and the larger user id (mySession reads it back). */
    private static String sessionId(String prefix, long a, long b) {
        return prefix + "_" + Math.min(a, b) + "_" + Math.max(a, b);
    }

    private static void mySession(Req q, String session) {
        String[] parts = session.split("_");
        if (parts.length != 3 || !parts[1].equals(String.valueOf(q.userId)) && !parts[2].equals(String.valueOf(q.userId))) {
            throw Req.fail("会话不存在");
        }
    }

    private static Object send(Req q, int type, String field, String value) {
        long sender = q.id("senderId");
        long receiver = lng(q.db.user(q.id("receiverId")), "id");
        if (sender != q.userId) {
            throw Req.fail("发送者错误");
        }
        JsonObject m = o("id", q.db.nextId(), "sessionId", sessionId("cs", sender, receiver),
                "senderId", sender, "receiverId", receiver, "type", type, field, value, "hasRead", 0, "createTime", Db.now());
        if (type == CS_AUDIO) {
            m.addProperty("audioDuration", q.num("audioDuration", 0));
        }
        q.db.csMessages.add(m);
        q.msg = "发送成功";
        return o("content", m);
    }
}
