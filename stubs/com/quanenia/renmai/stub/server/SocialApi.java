package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.empty;
import static com.quanenia.renmai.stub.server.Db.filter;
import static com.quanenia.renmai.stub.server.Db.lng;
import static com.quanenia.renmai.stub.server.Db.num;
import static com.quanenia.renmai.stub.server.Db.o;
import static com.quanenia.renmai.stub.server.Db.str;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the stand-in backend (see StandInServer): follows, visits, collects and contact records,
 * user lists near a position, greetings, group messages, public profiles, invitations, blacklist,
 * reports, chat limits, love values and chat skills.
 */
class SocialApi {
    /** SystemAlertTypeEnum codes. */
    static final int ALERT_ONLINE = 1, ALERT_LOOK_ME = 6, ALERT_ATTENTION_ME = 7;
    static final double INVITE_COMMISSION = 5;

    static void register(StandInServer s) {
        s.on("user/addAttention", q -> {
            add(q, q.id("targetId"), q.num("onlyVisit", Db.FOLLOW));
            return null;
        });
        s.on("user/addAttentionBatch", q -> {
            for (long id : q.ids("targetIds")) {
                add(q, id, q.num("onlyVisit", Db.FOLLOW));
            }
            return null;
        });
        s.on("user/cancelAttention", q -> {
            long target = q.id("targetId");
            int type = q.num("onlyVisit", Db.FOLLOW);
            if (!q.db.attentions.removeIf(a -> lng(a, "userId") == q.userId && lng(a, "targetId") == target && num(a, "onlyVisit") == type)) {
                throw Req.fail("尚未关注");
            }
            q.msg = q.db.posts.containsKey(target) ? "已取消收藏" : "已取消关注";
            return null;
        });
        s.on("user/attentionStatus", q -> o("hasAttention",
                q.db.findAttention(q.userId, q.id("targetId"), q.num("onlyVisit", Db.FOLLOW)) == null ? 0 : 1));
        s.on("user/readAttention", q -> {
            long id = q.id("attentionId");
            for (JsonObject a : q.db.attentions) {
                if (lng(a, "id") == id && (lng(a, "targetId") == q.userId || lng(a, "userId") == q.userId || ownsPost(q, a))) {
                    a.addProperty("isRead", 1);
                    return null;
                }
            }
            throw Req.fail("记录不存在");
        });
        s.on("user/myAttentionList", q -> {
            int type = q.num("onlyVisit", Db.FOLLOW);
            if (type == Db.FOLLOW && q.page() == 1) {
                q.db.attentionFeedSeen.put(q.userId, System.currentTimeMillis());
            }
            if (type == Db.CONTACT_POST || type == Db.LOOK_POST) {
                // 我的订单 / 精准客户: the users who called or looked at my posts
                return attentions(q, a -> num(a, "onlyVisit") == type && ownsPost(q, a) && lng(a, "userId") != q.userId, true);
            }
            return attentions(q, a -> lng(a, "userId") == q.userId && num(a, "onlyVisit") == type, false);
        });
        s.on("user/attentionMeList", q -> {
            int type = q.num("onlyVisit", Db.FOLLOW);
            return attentions(q, a -> num(a, "onlyVisit") == type && (lng(a, "targetId") == q.userId || ownsPost(q, a)), true);
        });
        s.on("user/attentionMeTop3", q -> {
            int type = q.num("onlyVisit", Db.VISIT);
            List<JsonObject> mine = newest(q, a -> num(a, "onlyVisit") == type && lng(a, "targetId") == q.userId);
            List<JsonObject> top = new ArrayList<>();
            mine.stream().limit(3).forEach(a -> top.add(q.db.attentionView(a)));
            return o("attentionMeList", arr(top), "unReadCount", mine.stream().filter(a -> num(a, "isRead") == 0).count());
        });
        s.on("nearbyOpenFeeChat", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : nearby(q, "hasShowIds", u -> num(u, "isOpenFeeChat") == 1)) {
                JsonObject a = o("id", lng(u, "id"), "userId", q.userId, "targetId", lng(u, "id"), "isRead", 1,
                        "attachInfo", String.valueOf(num(u, "feeChatPrice")), "updateTime", str(u, "createTime"));
                out.add(q.db.attentionView(a));
            }
            return o("attentionList", arr(out));
        });
        s.on("nearbyProviderUser", q -> o("userList", arr(openViews(q, nearby(q, "hasServicerUserIds", u -> q.db.posts.values().stream()
                .anyMatch(p -> lng(p, "userId") == lng(u, "id") && num(p, "type") == Db.TYPE_PROVIDER && num(p, "status") == Db.POST_PUBLISHING))))));
        s.on("getShadowLoverList", q -> o("userList", arr(openViews(q, nearby(q, "hasServicerUserIds", u -> num(u, "currentRole") == 3)))));
        s.on("user/oneKeyHelloNew", q -> {
            // Nine a page ("换一批" asks for the next page); the ids sent are left out.
            List<JsonObject> users = nearbyAll(q, "hasServicerUserIds", u -> !empty(str(u, "nickname")));
            return o("helloData", o("toHelloUsers", arr(openViews(q, Db.page(users, q.page(), 9)))));
        });
        s.on("user/helloUserIds", q -> {
            String content = q.need("content", "请输入招呼内容");
            Set<Long> ids = q.ids("userIds");
            for (long id : ids) {
                if (q.db.users.containsKey(id) && !q.db.blocked(q.userId, id)) {
                    q.db.alert(id, q.userId, ALERT_ONLINE, "有人向你打招呼：" + content);
                }
            }
            q.msg = "已向" + ids.size() + "人打招呼";
            return null;
        });
        s.on("user/batchSendChatMessage", q -> {
            // 精准客户 › 群发: the text in a chat from the sender to each listed user
            String content = q.need("content", "请输入内容");
            int sent = 0;
            for (long id : q.ids("userIds")) {
                if (id != q.userId && q.db.users.containsKey(id) && !q.db.blocked(q.userId, id)) {
                    IMStore.get().sendText(str(q.me(), "timIdentity"), str(q.db.user(id), "timIdentity"), content);
                    sent++;
                }
            }
            q.msg = "已发送给" + sent + "人";
            return null;
        });
        s.on("getOpenUserInfo", q -> {
            JsonObject u = q.db.user(q.id("userId"));
            long id = lng(u, "id");
            List<JsonObject> provider = new ArrayList<>();
            List<JsonObject> help = new ArrayList<>();
            for (JsonObject p : q.db.posts.values()) {
                if (lng(p, "userId") == id && num(p, "status") == Db.POST_PUBLISHING) {
                    (num(p, "type") == Db.TYPE_PROVIDER ? provider : help).add(q.db.postView(p));
                }
            }
            long rated = q.db.rates.stream().filter(r -> lng(r, "userId") == id).count();
            JsonObject view = q.db.openView(u);
            view.addProperty("publishCount", provider.size() + help.size());
            return o("userInfo", view, "providerContentList", arr(provider), "helpContentList", arr(help),
                    "achievement", o("publishCount", provider.size() + help.size(), "rateCount", rated));
        });
        s.on("getUserInviteInfo", q -> {
            long id = q.id("userId");
            List<JsonObject> out = new ArrayList<>();
            q.db.inviters.forEach((invitee, inviter) -> {
                JsonObject u = q.db.users.get(invitee);
                if (inviter == id && u != null) {
                    out.add(o("userId", invitee, "nickname", str(u, "nickname"), "photos", str(u, "photos"),
                            "timeLabel", str(u, "createTime"), "giftUrl", ""));
                }
            });
            return o("inviteRecordList", arr(out));
        });
        s.on("user/invitationExchange", q -> {
            invite(q.db, q.userId, q.need("invitationCode", "请输入邀请码"));
            q.msg = "邀请码使用成功";
            return null;
        });
        s.on("user/invitationUserList", q -> {
            int level = q.num("level", 1);
            List<JsonObject> out = new ArrayList<>();
            q.db.inviters.forEach((invitee, inviter) -> {
                boolean direct = inviter.equals(q.userId);
                boolean second = q.userId.equals(q.db.inviters.get(inviter));
                JsonObject u = q.db.users.get(invitee);
                if (u != null && (level == 1 ? direct : second)) {
                    out.add(o("id", invitee, "nickname", str(u, "nickname"), "photos", str(u, "photos"), "createTime", str(u, "createTime")));
                }
            });
            return o("userList", arr(Db.page(out, q.page(), Db.PAGE)));
        });
        s.on("user/myInvitationCommissionInfo", q -> {
            long direct = q.db.inviters.values().stream().filter(q.userId::equals).count();
            double commission = q.db.bills.stream().filter(b -> lng(b, "userId") == q.userId && num(b, "payFor") == MoneyApi.INVITATION_COMMISSION)
                    .mapToDouble(b -> Db.dbl(b, "amount")).sum();
            return o("invitationCommissionInfo", o("invitationCode", str(q.me(), "invitationCode"),
                    "invitationCount", direct, "commission", commission));
        });
        s.on("user/searchUser", q -> {
            String key = q.need("keyword", "请输入关键词");
            List<JsonObject> found = filter(new ArrayList<>(q.db.users.values()), u -> lng(u, "id") != q.userId
                    && !q.db.blocked(q.userId, lng(u, "id")) && (String.valueOf(lng(u, "id")).equals(key)
                    || str(u, "nickname") != null && str(u, "nickname").contains(key)));
            return o("users", arr(openViews(q, Db.page(found, q.page(), Db.PAGE))));
        });
        s.on("user/addBlackList", q -> {
            long target = q.db.user(q.id("targetId")).get("id").getAsLong();
            if (target == q.userId) {
                throw Req.fail("不能拉黑自己");
            }
            if (q.db.blacklist.stream().noneMatch(b -> lng(b, "userId") == q.userId && lng(b, "targetId") == target)) {
                q.db.blacklist.add(o("id", q.db.nextId(), "userId", q.userId, "targetId", target, "createTime", Db.now()));
            }
            q.db.attentions.removeIf(a -> lng(a, "userId") == q.userId && lng(a, "targetId") == target && num(a, "onlyVisit") == Db.FOLLOW);
            q.msg = "已加入黑名单";
            return o("targetId", String.valueOf(target));
        });
        s.on("user/removeBlackList", q -> {
            long target = q.id("targetId");
            if (!q.db.blacklist.removeIf(b -> lng(b, "userId") == q.userId && lng(b, "targetId") == target)) {
                throw Req.fail("对方不在黑名单中");
            }
            q.msg = "已移出黑名单";
            return o("targetId", String.valueOf(target));
        });
        s.on("user/myBlackList", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = q.db.blacklist.size() - 1; i >= 0; i--) {
                JsonObject b = q.db.blacklist.get(i);
                JsonObject t = q.db.users.get(lng(b, "targetId"));
                if (lng(b, "userId") == q.userId && t != null) {
                    JsonObject v = b.deepCopy();
                    Db.put(v, "targetNickname", str(t, "nickname"));
                    Db.put(v, "targetPhotos", str(t, "photos"));
                    out.add(v);
                }
            }
            return o("blackList", arr(Db.page(out, q.page(), Db.PAGE)));
        });
        s.on("user/addReport", q -> {
            q.db.reports.add(o("id", q.db.nextId(), "userId", q.userId, "targetId", q.lng("targetId"), "type", q.num("type", 0),
                    "content", empty(q.str("pictures")) ? q.need("content", "请填写内容") : q.str("content"), "pictures", q.str("pictures"),
                    "createTime", Db.now()));
            q.msg = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("user/checkChatLimit", q -> {
            long target = q.id("targetId");
            if (q.db.blocked(q.userId, target)) {
                throw new StandInServer.ApiError(StandInServer.NOT_ALLOW_CHAT, "你们之间存在拉黑关系，无法聊天");
            }
            return o();
        });
        s.on("user/unlockChat", q -> {
            JsonObject target = q.db.user(q.id("targetId"));
            String key = q.userId + ":" + lng(target, "id");
            if (num(target, "isOpenFeeChat") != 1 || num(target, "feeChatPrice") <= 0) {
                q.msg = "对方未开启付费咨询，可直接聊天";
            } else if (q.db.unlockedChats.add(key)) {
                try {
                    q.db.debit(q.me(), num(target, "feeChatPrice"), 130, "支付付费咨询");
                } catch (StandInServer.ApiError e) {
                    q.db.unlockedChats.remove(key);
                    throw e;
                }
                q.db.income(lng(target, "id"), num(target, "feeChatPrice"), 131, "付费咨询收入");
                q.msg = "解锁成功";
            } else {
                q.msg = "已解锁";
            }
            return null;
        });
        s.on("user/smsNotifyOnline", q -> {
            JsonObject target = q.db.user(q.id("targetId"));
            if (num(target, "smsNotificationSwitch") != 1 || empty(str(target, "mobile"))) {
                throw Req.fail("对方未开启短信提醒");
            }
            StandInServer.log("SMS to " + str(target, "mobile") + ": " + str(q.me(), "nickname") + " 在等你回复");
            q.msg = "已短信通知对方上线";
            return null;
        });
        s.on("user/getLoveValue", q -> {
            long target = q.id("targetUserId");
            double value = q.db.loveValues.getOrDefault(q.userId + ":" + target, 0.0);
            return o("loveValue", o("userId", q.userId, "targetUserId", target, "loveValue", value));
        });
        s.on("getChatSkillList", q -> o("chatSkillList", q.db.chatSkills.getOrDefault(q.id("userId"), "")));
        s.on("user/editChatSkillList", q -> {
            q.db.chatSkills.put(q.userId, q.str("chatSkillList") == null ? "" : q.str("chatSkillList"));
            q.msg = "保存成功";
            return o("chatSkillList", q.db.chatSkills.get(q.userId));
        });
    }

    private static boolean ownsPost(Req q, JsonObject a) {
        JsonObject p = q.db.posts.get(lng(a, "targetId"));
        return p != null && lng(p, "userId") == q.userId;
    }

    private static void add(Req q, long target, int type) {
        Db db = q.db;
        JsonObject post = db.posts.get(target);
        boolean userTarget = post == null;
        long owner = userTarget ? lng(db.user(target), "id") : lng(post, "userId");
        if (userTarget && target == q.userId) {
            throw Req.fail(type == Db.FOLLOW ? "不能关注自己" : "这是你自己");
        }
        if (owner != q.userId && db.blocked(q.userId, owner)) {
            throw new StandInServer.ApiError(StandInServer.NOT_ALLOW_CHAT, "你们之间存在拉黑关系");
        }
        JsonObject a = db.findAttention(q.userId, target, type);
        if (a == null) {
            a = o("id", db.nextId(), "userId", q.userId, "targetId", target, "onlyVisit", type);
            db.attentions.add(a);
        } else {
            db.attentions.remove(a);
            db.attentions.add(a);
        }
        a.addProperty("isRead", owner == q.userId ? 1 : 0);
        a.addProperty("updateTime", Db.now());
        if (!userTarget) {
            Db.put(a, "attachInfo", str(post, "title") != null ? str(post, "title") : str(post, "category"));
        }
        if (owner != q.userId) {
            if (userTarget && type == Db.FOLLOW) {
                db.alert(owner, q.userId, ALERT_ATTENTION_ME, "{count}人喜欢了你");
            } else if (userTarget && type == Db.VISIT) {
                db.alert(owner, q.userId, ALERT_LOOK_ME, "{count}人看过你");
            } else if (!userTarget && type == Db.COLLECT_POST) {
                db.alert(owner, q.userId, ALERT_ONLINE, "{count}人收藏了您的发布");
            }
        }
        q.msg = userTarget && type == Db.FOLLOW ? "关注成功" : !userTarget && type == Db.COLLECT_POST ? "收藏成功" : "成功";
    }

    private static List<JsonObject> newest(Req q, Predicate<JsonObject> which) {
        List<JsonObject> out = filter(q.db.attentions, which);
        out.sort(Comparator.comparingLong((JsonObject a) -> Db.millis(a, "updateTime")).thenComparingLong(a -> lng(a, "id")).reversed());
        return out;
    }

    /** Binds invitee to the owner of the invitation code (user/invitationExchange, or an install from a share link). */
    static void invite(Db db, long invitee, String code) {
        JsonObject inviter = db.users.values().stream().filter(u -> code.equalsIgnoreCase(str(u, "invitationCode")))
                .findFirst().orElseThrow(() -> Req.fail("邀请码不存在"));
        if (lng(inviter, "id") == invitee || db.inviters.containsKey(invitee)) {
            throw Req.fail("不能使用该邀请码");
        }
        db.inviters.put(invitee, lng(inviter, "id"));
        // 分享赚钱: the inviter earns 5 yuan for each user who registers with the code
        inviter.addProperty("canWithdrawCashSum", Db.round(Db.dbl(inviter, "canWithdrawCashSum") + INVITE_COMMISSION));
        db.bill(lng(inviter, "id"), MoneyApi.INVITATION_COMMISSION, INVITE_COMMISSION, "推广佣金");
    }

    /** A page of attention records; fromSide: the targetUser fields name the record's user (the other party). */
    private static Object attentions(Req q, Predicate<JsonObject> which, boolean fromSide) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Db.page(newest(q, which), q.page(), Db.PAGE)) {
            out.add(fromSide ? q.db.attentionFromView(a) : q.db.attentionView(a));
        }
        return o("attentionList", arr(out));
    }

    /** Other users (not blocked, not already shown) that pass the filter, nearest first. */
    private static List<JsonObject> nearby(Req q, String shownField, Predicate<JsonObject> which) {
        return Db.page(nearbyAll(q, shownField, which), q.page(q.ids(shownField)), Db.PAGE);
    }

    /** Users near the request's position (nearest first), without those in shownField, the caller and those blocked. */
    private static List<JsonObject> nearbyAll(Req q, String shownField, Predicate<JsonObject> which) {
        Set<Long> shown = q.ids(shownField);
        Double lat = q.dbl("latitude");
        Double lon = q.dbl("longitude");
        List<JsonObject> out = filter(new ArrayList<>(q.db.users.values()), u -> {
            long id = lng(u, "id");
            return (q.userId == null || id != q.userId && !q.db.blocked(q.userId, id)) && !shown.contains(id)
                    && num(u, "locationPrivateSwitch") == 0 && which.test(u);
        });
        if (lat != null && lon != null) {
            out.sort(Comparator.comparingDouble(u -> ContentApi.distance(u, lat, lon)));
        }
        return out;
    }

    private static List<JsonObject> openViews(Req q, List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        users.forEach(u -> out.add(q.db.openView(u)));
        return out;
    }
}
