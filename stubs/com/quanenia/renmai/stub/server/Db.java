package com.quanenia.renmai.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the stand-in backend (see StandInServer): the in-memory state and the JSON shapes of its
 * records (field names as the app's beans read them). Callers hold the Db lock.
 */
class Db {
    /**
     * AttentionTypeEnum codes the server gives a meaning to (others are stored as sent). Code 1 on a
     * user is a profile visit ("onlyVisit" = yes), on a post a collect.
     */
    static final int FOLLOW = 0, VISIT = 1, COLLECT_POST = 1, CONTACT_POST = 2, LOOK_POST = 3, GIVE_HELP = 4;
    /** PublishContentStatusEnum / PublishContentPayStatusEnum / PublishContentTypeEnum codes. */
    static final int POST_WAITING_PAY = 1, POST_HIDDEN = 2, POST_PUBLISHING = 100;
    static final int PAY_WAITING = 1, PAY_DONE = 100;
    static final int TYPE_HELP = 1, TYPE_PROVIDER = 2;
    /** Price of a provider post and of top days (days -> yuan), charged from the balance. */
    static final double PROVIDER_POST_FEE = 10;
    static final Map<Integer, Integer> TOP_PRICES = Map.of(7, 18, 30, 78, 90, 198);
    static final int PAGE = 20;

    static class Upload {
        final String name, contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final Random random = new Random();
    private long seq = 10000;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** The share link's invitation code a token's getToken carried (the app's install trace). */
    final Map<String, String> installInvitations = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    final Map<Long, JsonObject> movements = new LinkedHashMap<>();
    final Set<String> movementThumbs = new HashSet<>();
    final List<JsonObject> attentions = new ArrayList<>();
    final List<JsonObject> rates = new ArrayList<>();
    final Set<String> rateThumbs = new HashSet<>();
    final List<JsonObject> blacklist = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final Map<Long, Set<Long>> noticeRead = new HashMap<>();
    final List<JsonObject> alerts = new ArrayList<>();
    final Map<Long, JsonObject> redbags = new LinkedHashMap<>();
    final List<JsonObject> bills = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> withdraws = new ArrayList<>();
    final Map<Long, JsonObject> certificates = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> agents = new ArrayList<>();
    /** The users the staff banned (the exposure board). */
    final List<JsonObject> bans = new ArrayList<>();
    /** Credit score changes (userId, amount, comments), oldest first. */
    final List<JsonObject> creditHistory = new ArrayList<>();
    final List<JsonObject> customizeContents = new ArrayList<>();
    final Map<Long, JsonObject> customerServices = new HashMap<>();
    final List<JsonObject> csMessages = new ArrayList<>();
    final List<JsonObject> privateMessages = new ArrayList<>();
    final Map<Long, String> chatSkills = new HashMap<>();
    final Set<String> unlockedChats = new HashSet<>();
    final Set<String> calledPhones = new HashSet<>();
    final Map<String, Double> loveValues = new HashMap<>();
    final Map<Long, Long> inviters = new HashMap<>();
    final Map<Long, Long> attentionFeedSeen = new HashMap<>();
    final List<JsonObject> locations = new ArrayList<>();
    final Map<Long, Long> lastOnline = new HashMap<>();
    /** Newest app version the server offers (null: the installed one is current); brand upgrade or not. */
    String latestVersionName;
    boolean latestIsBrandUpgrade;
    /** Child account id -> its main account id (staff account groups, see StandInServer.bindChildAccount). */
    final Map<Long, Long> mainAccounts = new HashMap<>();

    Db() {
        for (String topic : new String[]{"聊聊最近的工作", "推荐一本好书", "周末去哪儿玩"}) {
            customizeContents.add(o("id", nextId(), "userId", 0L, "type", 6, "content", topic, "audited", 1));
        }
        notices.add(o("id", nextId(), "receiverId", 0L, "type", 0, "title", "欢迎使用",
                "summary", "发布需求、结识人脉，从这里开始", "content", "发布需求、结识人脉，从这里开始", "createTime", now()));
        // The sample posts 查看样例 opens (CategoryUtils.getPublishAnli's ids, 29 in PublishHelpActivity):
        // the platform's (owner 0), below the ids nextId hands out, not listed in the feeds.
        String[] samples = {"29", "", "265", "单位找人", "266", "消费找人", "267", "生活找人", "384", "IT找人",
                "385", "商务找人", "386", "引流找人", "387", "兴趣找人", "388", "情感找人"};
        for (int i = 0; i < samples.length; i += 2) {
            long id = Long.parseLong(samples[i]);
            String category = samples[i + 1];
            posts.put(id, o("id", id, "userId", 0L, "type", category.isEmpty() ? TYPE_HELP : TYPE_PROVIDER,
                    "category", category, "subCategory", "", "province", "", "city", "", "district", "",
                    "title", (category.isEmpty() ? "求助" : category) + "发布样例",
                    "content", "标题写清楚找什么人、做什么事，内容写明时间、地点和要求，配上图片，联系方式选消息或电话。",
                    "pics", "[]", "rewardCoin", 0, "isTop", 0, "isOfficial", 1, "contactCount", 0, "isMessageContact", 1,
                    "status", POST_PUBLISHING, "payStatus", PAY_DONE, "createTime", now(), "updateTime", now()));
        }
    }

    long nextId() {
        return ++seq;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static long millis(JsonObject o, String key) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, key)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Builds a JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            o.remove(key);
        } else if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else {
            o.addProperty(key, v.toString());
        }
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long lng(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static double dbl(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Page pageIndex (1-based) of a list, PAGE items a page. */
    static <T> List<T> page(List<T> list, int pageIndex, int size) {
        int from = Math.min(list.size(), (pageIndex - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- users

    JsonObject user(Long id) {
        JsonObject u = id == null ? null : users.get(id);
        if (u == null) {
            throw Req.fail("用户不存在");
        }
        return u;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile != null && mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject newUser(String mobile) {
        long id = nextId();
        JsonObject u = o("id", id, "nickname", "", "mobile", mobile, "gender", 0,
                "balance", 0.0, "vipGrade", 0, "creditScore", 100.0, "hasCertificate", 0, "currentRole", 1,
                "isOpenFeeChat", 0, "isShowPersonDetail", 1, "feeChatPrice", 0, "feeChatDesc", "", "feeGoodCategory", "",
                "canWithdrawCashSum", 0.0, "hasWithdrawCash", 0.0, "frozenMoney", 0.0, "certificateAmount", 0.0,
                "smsNotificationSwitch", 1, "locationPrivateSwitch", 0, "thumbUpCount", 0,
                "autoHelloContentId", 1, "autoHelloContent", AccountApi.GREETINGS[0],
                "timIdentity", String.valueOf(id), "timUserSign", Integer.toHexString((id + "-sig").hashCode()),
                "invitationCode", Long.toString(id * 7919, 36).toUpperCase(), "hasPresentBalanceActivity", 0,
                "alipayBind", o("isBind", 0), "wechatBind", o("isBind", 0), "createTime", now());
        users.put(id, u);
        notices.add(o("id", nextId(), "receiverId", id, "type", 0, "title", "注册成功",
                "summary", "欢迎加入，完善资料让更多人认识你", "content", "欢迎加入，完善资料让更多人认识你", "createTime", now()));
        StandInServer.log("new account " + id + " for " + mobile);
        return u;
    }

    /** UserInfo as the owner sees it (no password), with the counts computed from stored state. */
    JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        long id = lng(u, "id");
        v.addProperty("fansCount", attentions.stream().filter(a -> lng(a, "targetId") == id && num(a, "onlyVisit") == FOLLOW).count());
        v.addProperty("collectCount", attentions.stream().filter(a -> num(a, "onlyVisit") == COLLECT_POST
                && posts.containsKey(lng(a, "targetId")) && lng(posts.get(lng(a, "targetId")), "userId") == id).count());
        v.addProperty("hasRegistDays", 1 + (System.currentTimeMillis() - millis(u, "createTime")) / 86400000L);
        return v;
    }

    /** Online: a login or heartbeat within the last 15 minutes. */
    boolean online(long userId) {
        Long seen = lastOnline.get(userId);
        return seen != null && System.currentTimeMillis() - seen < 15 * 60000L;
    }

    /** UserInfoOpen: what other users see. */
    JsonObject openView(JsonObject u) {
        JsonObject v = userView(u);
        // The balance stays: the profile page colours a paying user's name by it (UserInfoOpen.balance).
        for (String k : new String[]{"canWithdrawCashSum", "hasWithdrawCash", "frozenMoney", "timUserSign",
                "alipayBind", "wechatBind", "invitationCode"}) {
            v.remove(k);
        }
        if (num(u, "isShowPersonDetail") == 0) {
            v.remove("mobile");
            v.remove("wxAccount");
            v.remove("qqAccount");
        }
        v.addProperty("commission", num(u, "feeChatPrice"));
        v.addProperty("canVoice", num(u, "isOpenFeeChat"));
        Long seen = lastOnline.get(lng(u, "id"));
        v.addProperty("onlineTime", seen == null ? "" : time(seen));
        v.addProperty("updateTimeLabel", seen == null ? "" : time(seen));
        return v;
    }

    /** Either side blocked the other. */
    boolean blocked(long a, long b) {
        return blacklist.stream().anyMatch(x -> lng(x, "userId") == a && lng(x, "targetId") == b
                || lng(x, "userId") == b && lng(x, "targetId") == a);
    }

    // ---------------------------------------------------------------- posts

    JsonObject post(long id) {
        JsonObject p = posts.get(id);
        if (p == null) {
            throw Req.fail("内容不存在或已删除");
        }
        return p;
    }

    JsonObject myPost(Req q, long id) {
        JsonObject p = post(id);
        if (lng(p, "userId") != q.userId) {
            throw Req.fail("只能操作自己发布的内容");
        }
        return p;
    }

    /** PublishContent with its owner's current name, photos, phone and position. */
    JsonObject postView(JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject owner = users.get(lng(p, "userId"));
        if (owner != null) {
            for (String k : new String[]{"nickname", "photos", "mobile", "latitude", "longitude", "creditScore"}) {
                if (owner.has(k)) {
                    v.add(k, owner.get(k));
                }
            }
            v.addProperty("onlineStatus", online(lng(owner, "id")) ? 1 : 0);
        }
        if (num(p, "isTop") == 1 && millis(p, "topEndTime") < System.currentTimeMillis()) {
            v.addProperty("isTop", 0);
        }
        v.addProperty("collectCount", attentions.stream().filter(a -> lng(a, "targetId") == lng(p, "id") && num(a, "onlyVisit") == COLLECT_POST).count());
        return v;
    }

    List<JsonObject> postViews(List<JsonObject> list) {
        return list.stream().map(this::postView).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- attention records

    /** The ids of the users the user follows. */
    Set<Long> followedBy(long userId) {
        return attentions.stream().filter(a -> lng(a, "userId") == userId && num(a, "onlyVisit") == FOLLOW)
                .map(a -> lng(a, "targetId")).collect(Collectors.toSet());
    }

    JsonObject findAttention(long userId, long targetId, int type) {
        for (JsonObject a : attentions) {
            if (lng(a, "userId") == userId && lng(a, "targetId") == targetId && num(a, "onlyVisit") == type) {
                return a;
            }
        }
        return null;
    }

    /** Attention with both users' display fields filled in from their current profiles. */
    JsonObject attentionView(JsonObject a) {
        JsonObject v = a.deepCopy();
        fillUser(v, "user", users.get(lng(a, "userId")));
        JsonObject target = users.get(lng(a, "targetId"));
        JsonObject post = posts.get(lng(a, "targetId"));
        if (post != null) {
            target = users.get(lng(post, "userId"));
        }
        fillUser(v, "targetUser", target);
        return v;
    }

    /** Attention as the target side sees it: the targetUser fields name the other party, the record's user. */
    JsonObject attentionFromView(JsonObject a) {
        JsonObject v = a.deepCopy();
        fillUser(v, "user", users.get(lng(a, "userId")));
        fillUser(v, "targetUser", users.get(lng(a, "userId")));
        return v;
    }

    private static void fillUser(JsonObject v, String prefix, JsonObject u) {
        if (u == null) {
            return;
        }
        String[][] keys = {{"Nickname", "nickname"}, {"Photos", "photos"}, {"Profession", "profession"},
                {"CharacterLabel", "characterLabel"}, {"Car", "car"}, {"IncomeYear", "incomeYear"}, {"Height", "height"},
                {"VipGrade", "vipGrade"}, {"GoodPublishCategory", "goodPublishCategory"}, {"Mobile", "mobile"}};
        for (String[] k : keys) {
            if (u.has(k[1])) {
                v.add(prefix + k[0], u.get(k[1]));
            }
        }
        v.addProperty(prefix + "UpdateTime", str(u, "createTime"));
    }

    // ---------------------------------------------------------------- money, notices, alerts

    void bill(long userId, int payFor, double amount, String desc) {
        bills.add(o("id", nextId(), "userId", userId, "payFor", payFor, "payDesc", desc,
                "amountDesc", String.format("%s%.2f", amount >= 0 ? "+" : "", amount), "statusDesc", "交易成功",
                "amount", amount, "createTime", now(), "updateTime", now()));
    }

    /** Takes amount from the balance or refuses with BALANCE_NOT_ENOUGH. */
    void debit(JsonObject u, double amount, int payFor, String desc) {
        if (amount <= 0) {
            throw Req.fail("金额错误");
        }
        if (dbl(u, "balance") + 1e-9 < amount) {
            throw new StandInServer.ApiError(StandInServer.BALANCE_NOT_ENOUGH, "余额不足，请先充值");
        }
        u.addProperty("balance", round(dbl(u, "balance") - amount));
        bill(lng(u, "id"), payFor, -amount, desc);
    }

    /** Puts amount on the balance (a refund or a present), with its bill. */
    void topUp(JsonObject u, double amount, int payFor, String desc) {
        u.addProperty("balance", round(dbl(u, "balance") + amount));
        bill(lng(u, "id"), payFor, amount, desc);
    }

    /** Pays a post waiting for payment from the balance and publishes it. */
    void payPost(JsonObject u, JsonObject p, double amount) {
        if (num(p, "payStatus") == PAY_DONE) {
            throw Req.fail("该发布已支付");
        }
        debit(u, amount, MoneyApi.PUBLISH_CONTENT_PAY, "发布见面");
        p.addProperty("payStatus", PAY_DONE);
        p.addProperty("status", POST_PUBLISHING);
    }

    /** Income for a user: withdrawable, after the platform share, with an income notice. */
    void income(long userId, double amount, int payFor, String desc) {
        JsonObject u = users.get(userId);
        if (u == null) {
            return;
        }
        double gain = round(amount * 0.7);
        u.addProperty("canWithdrawCashSum", round(dbl(u, "canWithdrawCashSum") + gain));
        bill(userId, payFor, gain, desc);
        notice(userId, MessageApi.NOTICE_INCOME, "收入提醒", desc + " +" + gain + "元");
    }

    /** Changes a user's credit score and keeps the change in the credit history. */
    void credit(JsonObject u, double amount, String comments) {
        u.addProperty("creditScore", round(dbl(u, "creditScore") + amount));
        creditHistory.add(o("userId", lng(u, "id"), "amount", amount, "comments", comments, "updateTime", now()));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A notice for one user (receiverId 0 = everyone); type = NoticeTypeEnum code. */
    void notice(long receiverId, int type, String title, String summary) {
        notices.add(o("id", nextId(), "receiverId", receiverId, "type", type, "title", title,
                "summary", summary, "content", summary, "createTime", now()));
    }

    /** A system alert for receiverId about actorId (SystemAlert.userId is the other user). */
    void alert(long receiverId, long actorId, int type, String content) {
        alerts.add(o("id", nextId(), "receiverId", receiverId, "userId", actorId, "type", type,
                "content", content, "hasRead", 0, "createTime", now(), "updateTime", now()));
    }
}
