package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.dbl;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in backend (see StandInServer): published content (publish, edit, lists with
 * paging and the "already shown" filter, detail, hide/show, delete, top, refresh, payment),
 * contact/phone requests, rates and comments, and the chat-topic lists.
 */
class ContentApi {
    /** CommentTypeEnum codes: contacted posts still to rate, and those rated. */
    static final int WAIT_COMMENT = 0, HAS_COMMENT = 1;
    /** RateTypeEnum PUBLISH_CONTENT. */
    static final int RATE_POST = 1;

    static void register(StandInServer s) {
        s.on("user/publishSkilled", ContentApi::publish);
        s.on("user/editPublishContent", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            Db.put(p, "title", q.str("title"));
            Db.put(p, "content", q.need("content", "请填写内容"));
            p.addProperty("updateTime", Db.now());
            q.msg = "修改成功";
            return o("publishContent", q.db.postView(p));
        });
        s.on("getPublishContentListByCategory", q -> o("skilledList", arr(list(q, null))));
        s.on("searchPublishContent", q -> o("skilledList", arr(list(q, q.need("keyword", "请输入关键词")))));
        s.on("getPublishContentById", q -> {
            JsonObject p = q.db.post(q.id("publishContentId"));
            boolean mine = q.userId != null && lng(p, "userId") == q.userId;
            if (!mine && num(p, "status") != Db.POST_PUBLISHING) {
                throw Req.fail("该内容已下架");
            }
            return o("publishContent", q.db.postView(p));
        });
        s.on("batchGetPublishContentById", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : q.ids("publishContentIds")) {
                JsonObject p = q.db.posts.get(id);
                if (p != null) {
                    out.add(q.db.postView(p));
                }
            }
            return o("publishContentList", arr(out));
        });
        s.on("user/myPublishContent", q -> {
            int type = q.num("type", 0);
            int status = q.num("status", 0);
            List<JsonObject> mine = filter(new ArrayList<>(q.db.posts.values()), p -> lng(p, "userId") == q.userId
                    && (type == 0 || num(p, "type") == type) && (status == 0 || num(p, "status") == status));
            mine.sort(Comparator.comparingLong((JsonObject p) -> lng(p, "id")).reversed());
            return o("publishContentList", arr(q.db.postViews(Db.page(mine, q.page(), Db.PAGE))));
        });
        s.on("user/deletePublishContent", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            q.db.posts.remove(lng(p, "id"));
            q.msg = "删除成功";
            return null;
        });
        s.on("user/freshPublishContent", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            // the app tells the user "每次刷新消费2助分": taken from the balance
            q.db.debit(q.me(), 2, MoneyApi.PUBLISH_CONTENT_PAY, "刷新发布");
            p.addProperty("updateTime", Db.now());
            return "刷新成功，已排到前面";
        });
        s.on("user/hidePublishContent", q -> {
            q.db.myPost(q, q.id("publishContentId")).addProperty("status", Db.POST_HIDDEN);
            return "已隐藏，其他人将看不到该内容";
        });
        s.on("user/showPublishContent", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            if (num(p, "payStatus") != Db.PAY_DONE) {
                throw Req.fail("请先完成支付");
            }
            p.addProperty("status", Db.POST_PUBLISHING);
            return "已重新展示";
        });
        s.on("user/topPublishContent", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            int days = q.num("days", 0);
            Integer price = Db.TOP_PRICES.get(days);
            if (price == null) {
                throw Req.fail("请选择置顶天数");
            }
            q.db.debit(q.me(), price, 129, "置顶发布" + days + "天");
            long from = Math.max(System.currentTimeMillis(), num(p, "isTop") == 1 ? millis(p, "topEndTime") : 0);
            p.addProperty("isTop", 1);
            p.addProperty("topEndTime", Db.time(from + days * 86400000L));
            return "置顶成功，有效期至" + str(p, "topEndTime");
        });
        s.on("user/payPublishContent", q -> {
            q.db.payPost(q.me(), q.db.myPost(q, q.id("publishContentId")), Db.PROVIDER_POST_FEE);
            return "支付成功";
        });
        s.on("user/editPublishContentReward", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            int reward = q.num("rewardCoin", 0);
            int more = reward - num(p, "rewardCoin");
            if (more <= 0) {
                throw Req.fail("悬赏金额只能增加");
            }
            q.db.debit(q.me(), more, 121, "设置悬赏");
            p.addProperty("rewardCoin", reward);
            return o("publishContent", q.db.postView(p));
        });
        s.on("user/selectAnswer", q -> {
            JsonObject p = q.db.myPost(q, q.id("publishContentId"));
            long attentionId = q.id("attentionId");
            JsonObject answer = null;
            for (JsonObject a : q.db.attentions) {
                if (lng(a, "targetId") == lng(p, "id")) {
                    if (num(a, "selected") == 1) {
                        throw Req.fail("已选择过最佳回答");
                    }
                    if (lng(a, "id") == attentionId) {
                        answer = a;
                    }
                }
            }
            if (answer == null) {
                throw Req.fail("回答不存在");
            }
            answer.addProperty("selected", 1);
            if (num(p, "rewardCoin") > 0) {
                q.db.income(lng(answer, "userId"), num(p, "rewardCoin"), 80, "获得悬赏");
            }
            q.msg = "已选择最佳回答";
            return null;
        });
        s.on("user/callPublishContentPhone", q -> {
            JsonObject p = contact(q);
            JsonObject owner = q.db.users.get(lng(p, "userId"));
            if (num(p, "type") == Db.TYPE_PROVIDER && owner != null && lng(owner, "id") != q.userId
                    && q.db.calledPhones.add(q.userId + ":" + lng(p, "id"))) {
                if (dbl(owner, "balance") < 1) {
                    q.db.calledPhones.remove(q.userId + ":" + lng(p, "id"));
                    throw Req.fail("商家暂时无法接听电话，请发消息联系");
                }
                q.db.debit(owner, 1, 121, "接听客户电话");
            }
            return empty(str(p, "otherPhone")) && owner != null ? str(owner, "mobile") : str(p, "otherPhone");
        });
        s.on("user/contactPublishContentMessage", q -> String.valueOf(lng(contact(q), "userId")));
        s.on("user/isAlertCallPhoneCharge", q -> o("needAlertCharge", dbl(q.me(), "balance") < 1 ? 1 : 0));
        s.on("user/getAttentionListByPublishContentId", q -> {
            long postId = q.id("pulishContentId");
            int type = q.num("onlyVisit", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : q.db.attentions) {
                if (lng(a, "targetId") == postId && num(a, "onlyVisit") == type) {
                    out.add(q.db.attentionView(a));
                }
            }
            return o("attentionList", arr(out));
        });

        s.on("getRateByPublishContentId", q -> rates(q, r -> lng(r, "publishContentId") == q.id("publishContentId")));
        s.on("getRateByUserId", q -> rates(q, r -> lng(r, "userId") == q.id("userId")));
        s.on("getRateDataByUserId", q -> {
            q.form.put("hasSumData", "1");
            q.form.put("pageIndex", "1");
            return rates(q, r -> lng(r, "userId") == q.id("userId"));
        });
        s.on("thumUpRate", q -> {
            if (q.userId == null) {
                throw new StandInServer.ApiError(StandInServer.NOT_LOGIN, "请先登录");
            }
            long id = q.id("rateId");
            JsonObject rate = q.db.rates.stream().filter(r -> lng(r, "id") == id).findFirst().orElseThrow(() -> Req.fail("评价不存在"));
            if (!q.db.rateThumbs.add(q.userId + ":" + id)) {
                throw Req.fail("已经点过赞了");
            }
            rate.addProperty("thumUpCount", num(rate, "thumUpCount") + 1);
            q.msg = "点赞成功";
            return null;
        });
        s.on("user/addRate", ContentApi::addRate);
        s.on("user/getMyComment", ContentApi::myComments);

        s.on("user/commonCustomizePublishContent", q -> topics(q, 0L));
        s.on("user/myCustomizePublishContent", q -> topics(q, q.userId));
        s.on("user/addCustomizePublishContent", q -> {
            JsonObject c = o("id", q.db.nextId(), "userId", q.userId, "type", q.num("type", 0),
                    "content", q.need("content", "请输入内容"), "audited", 1);
            q.db.customizeContents.add(0, c);
            q.msg = "添加成功";
            return topics(q, q.userId);
        });
        s.on("user/deleteCustomizePublishContent", q -> {
            long id = q.id("publishContentId");
            if (!q.db.customizeContents.removeIf(c -> lng(c, "id") == id && lng(c, "userId") == q.userId)) {
                throw Req.fail("内容不存在");
            }
            q.msg = "删除成功";
            return null;
        });
    }

    private static Object publish(Req q) {
        Db db = q.db;
        JsonObject me = q.me();
        Long editId = q.lng("publishId");
        JsonObject p = editId != null && editId > 0 ? db.myPost(q, editId) : null;
        int type = q.num("type", Db.TYPE_HELP);
        // a help post may come without a category (发布见面 on the 发布 tab): it lists under 求助 only
        String category = type == Db.TYPE_HELP ? q.str("category") : q.need("category", "请选择分类");
        q.need("title", "请填写标题");
        String content = q.need("content", "请填写内容");
        if (p == null) {
            boolean pay = type == Db.TYPE_PROVIDER && num(me, "vipGrade") == 0;
            p = o("id", db.nextId(), "userId", q.userId, "type", type, "rewardCoin", 0, "isTop", 0, "isOfficial", 0,
                    "contactCount", 0, "status", pay ? Db.POST_WAITING_PAY : Db.POST_PUBLISHING,
                    "payStatus", pay ? Db.PAY_WAITING : Db.PAY_DONE, "createTime", Db.now());
            db.posts.put(lng(p, "id"), p);
        }
        Db.put(p, "category", category);
        for (String k : new String[]{"subCategory", "province", "city", "district", "title", "pics", "otherPhone"}) {
            Db.put(p, k, q.str(k));
        }
        p.addProperty("content", content);
        p.addProperty("isMessageContact", q.num("isMessageContact", 0));
        p.addProperty("updateTime", Db.now());
        q.msg = editId != null && editId > 0 ? "修改成功" : "发布成功";
        return o("publishContent", db.postView(p), "isBalanceEnough", dbl(me, "balance") >= Db.PROVIDER_POST_FEE ? 1 : 0);
    }

    /** The public feed: filters, the "already shown" ids, top posts first, then the chosen order. */
    private static List<JsonObject> list(Req q, String keyword) {
        Db db = q.db;
        int type = q.num("type", 0);
        Set<Long> shown = q.ids("hasShowIds");
        Set<Long> followed = q.userId == null ? Set.of() : db.followedBy(q.userId);
        List<JsonObject> out = filter(new ArrayList<>(db.posts.values()), p -> {
            long owner = lng(p, "userId");
            // owner 0: the sample posts (Db), opened by id only
            return num(p, "status") == Db.POST_PUBLISHING && owner != 0 && !shown.contains(lng(p, "id"))
                    && (type == 0 || type == 3 ? followed.contains(owner) || type == 0 : num(p, "type") == type)
                    && matches(q.str("category"), str(p, "category")) && matches(q.str("subCategory"), str(p, "subCategory"))
                    && matches(q.str("province"), str(p, "province")) && matches(q.str("city"), str(p, "city"))
                    && matches(q.str("district"), str(p, "district"))
                    && !(q.num("isFilterMyself", 0) == 1 && q.userId != null && owner == q.userId)
                    && !(q.userId != null && db.blocked(q.userId, owner))
                    && (keyword == null || (str(p, "title") + " " + str(p, "content")).contains(keyword));
        });
        List<JsonObject> views = db.postViews(out);
        Double lat = q.dbl("latitude");
        Double lon = q.dbl("longitude");
        Comparator<JsonObject> order;
        switch (q.num("orderBy", 1)) {
            case 2:
                order = Comparator.comparingDouble(v -> lat == null || lon == null ? 0 : distance(v, lat, lon));
                break;
            case 3:
                order = Comparator.comparingDouble((JsonObject v) -> dbl(v, "creditScore")).reversed();
                break;
            case 4:
                order = Comparator.comparingInt((JsonObject v) -> num(v, "rewardCoin")).reversed();
                break;
            default:
                order = Comparator.comparingLong((JsonObject v) -> millis(v, "updateTime")).reversed();
        }
        views.sort(Comparator.comparingInt((JsonObject v) -> -num(v, "isTop")).thenComparing(order));
        return Db.page(views, q.page(shown), Db.PAGE);
    }

    /** An empty filter, or one of the "all" labels, matches everything. */
    private static boolean matches(String filter, String value) {
        return empty(filter) || filter.equals("全部") || filter.equals("不限") || filter.equals(value);
    }

    static double distance(JsonObject o, double lat, double lon) {
        if (!o.has("latitude") || !o.has("longitude")) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(dbl(o, "latitude") - lat);
        double dLon = Math.toRadians(dbl(o, "longitude") - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(dbl(o, "latitude"))) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject contact(Req q) {
        JsonObject p = q.db.post(q.id("publishContentId"));
        if (num(p, "status") != Db.POST_PUBLISHING) {
            throw Req.fail("该内容已下架");
        }
        if (q.db.blocked(q.userId, lng(p, "userId"))) {
            throw new StandInServer.ApiError(StandInServer.NOT_ALLOW_CHAT, "对方已拒绝与你联系");
        }
        p.addProperty("contactCount", num(p, "contactCount") + 1);
        return p;
    }

    private static Object rates(Req q, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> all = filter(q.db.rates, which);
        all.sort(Comparator.comparingLong((JsonObject r) -> lng(r, "id")).reversed());
        JsonObject data = o("rateList", arr(Db.page(all, q.page(), Db.PAGE)));
        if (q.num("hasSumData", 0) == 1) {
            data.addProperty("totalCount", all.size());
            data.addProperty("totalScore", all.stream().mapToInt(r -> num(r, "score")).sum());
        }
        return data;
    }

    private static Object addRate(Req q) {
        Db db = q.db;
        int score = q.num("score", 0);
        if (score < 1 || score > 5) {
            throw Req.fail("请选择评分");
        }
        Long postId = q.lng("publishContentId");
        Long userId = q.lng("userId");
        if ((userId == null || userId == 0) && postId != null && postId > 0) {
            userId = lng(db.post(postId), "userId");
        }
        JsonObject target = db.user(userId);
        if (lng(target, "id") == q.userId) {
            throw Req.fail("不能评价自己");
        }
        JsonObject me = q.me();
        JsonObject rate = o("id", db.nextId(), "fromUserId", q.userId, "publishContentId", postId == null ? 0L : postId,
                "userId", lng(target, "id"), "type", q.num("type", RATE_POST), "comment", q.str("comment"), "score", score,
                "thumUpCount", 0, "userNickname", str(me, "nickname"), "userPhotos", str(me, "photos"), "updateTime", Db.now());
        db.rates.add(rate);
        // a rating moves the rated user's credit score: 5 stars +2 ... 1 star -2
        if (score != 3) {
            db.credit(target, score - 3, "收到" + score + "星评价");
        }
        q.msg = "评价成功";
        return null;
    }

    /** Posts I contacted, without (WAIT_COMMENT) or with (HAS_COMMENT) my rate. */
    private static Object myComments(Req q) {
        Db db = q.db;
        int type = q.num("type", WAIT_COMMENT);
        List<JsonObject> out = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (int i = db.attentions.size() - 1; i >= 0; i--) {
            JsonObject a = db.attentions.get(i);
            int t = num(a, "onlyVisit");
            JsonObject p = db.posts.get(lng(a, "targetId"));
            if (lng(a, "userId") != q.userId || p == null || t != Db.CONTACT_POST && t != Db.GIVE_HELP || !seen.add(lng(p, "id"))) {
                continue;
            }
            JsonObject rate = null;
            for (JsonObject r : db.rates) {
                if (lng(r, "fromUserId") == q.userId && lng(r, "publishContentId") == lng(p, "id")) {
                    rate = r;
                }
            }
            if ((rate == null) != (type == WAIT_COMMENT)) {
                continue;
            }
            JsonObject owner = db.users.get(lng(p, "userId"));
            out.add(o("publishContentId", lng(p, "id"), "publishUserId", lng(p, "userId"), "category", str(p, "category"),
                    "subCategory", str(p, "subCategory"), "title", str(p, "title"), "content", str(p, "content"),
                    "pics", str(p, "pics"), "publishUsernickname", owner == null ? null : str(owner, "nickname"),
                    "publishUserPhotos", owner == null ? null : str(owner, "photos"),
                    "commentUpdateTime", rate == null ? str(a, "updateTime") : str(rate, "updateTime"),
                    "comment", rate == null ? null : str(rate, "comment"), "score", rate == null ? null : num(rate, "score")));
        }
        return o("myCommnetList", arr(Db.page(out, q.page(), Db.PAGE)));
    }

    private static Object topics(Req q, Long owner) {
        int type = q.num("type", 0);
        List<JsonObject> out = filter(q.db.customizeContents, c -> lng(c, "userId") == owner && num(c, "type") == type);
        return o("customizePublishContent", arr(out));
    }
}
