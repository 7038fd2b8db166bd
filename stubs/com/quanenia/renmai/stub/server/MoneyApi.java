package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.dbl;
import static com.quanenia.renmai.stub.server.Db.empty;
import static com.quanenia.renmai.stub.server.Db.filter;
import static com.quanenia.renmai.stub.server.Db.lng;
import static com.quanenia.renmai.stub.server.Db.millis;
import static com.quanenia.renmai.stub.server.Db.num;
import static com.quanenia.renmai.stub.server.Db.o;
import static com.quanenia.renmai.stub.server.Db.round;
import static com.quanenia.renmai.stub.server.Db.str;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.IMStore;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in backend (see StandInServer): orders for Alipay/WeChat (created unpaid: no
 * payment ever reaches this server), balance payments that really move the stored balance, red
 * bags (an accepted WeChat exchange sends the requester the accepter's WeChat id through the IM
 * stand-in), bills and refunds, withdraw requests, the new-user balance present and the credit score history.
 */
class MoneyApi {
    /** PayForEnum codes the server acts on. */
    static final int CHARGE_BALANCE = 1, CHAT_REDBAG_SEND = 2, CHAT_REDBAG_ACCEPT = 20, ASK_FOR_CONTACT_REDBAG = 3,
            ASK_FOR_CONTACT_REDBAG_ACCEPT = 30, VIP_GOLD = 6, VIP_DIAMOND = 7, REWARD = 8, REWARD_GAIN = 80,
            REDBAG_RETURN = 101, PUBLISH_CONTENT_PAY = 121, SEND_GIFT = 125, RECEIVE_GIFT = 126, FEE_CHAT_PAY = 130,
            FEE_CHAT_INCOME = 131, CHARGE_COMPANY_SHARE = 132, INVITATION_COMMISSION = 124;
    /** AttentionTypeEnum FEE_CHAT_USER: the record a paid consultation leaves (payer -> expert). */
    static final int FEE_CHAT_USER = 5;
    /** RedbagStatusEnum / RedbagTypeEnum codes. */
    static final int RB_WAIT_PAY = 0, RB_WAIT_ACCEPT = 1, RB_REFUSE = 2, RB_EXPIRED = 3, RB_ACCEPTED = 100;
    static final int RB_WX = 3;
    /** CustomMessageType COPY_INFO: an IM message whose content the receiver can copy. */
    static final int COPY_INFO = 9;
    /** WithdrawStatusEnum AUDITING; WithdrawTypeEnum ALIPAY. */
    static final int WD_AUDITING = 1, WD_ALIPAY = 1;
    /** WithdrawStatusEnum descriptions by code. */
    static final String[] WD_STATUS = {"", "审核中", "被驳回", "已取消", "已支付", "违规冻结"};
    static final int SECURITY_DEPOSIT = 5;
    static final int MIN_WITHDRAW = 10, PRESENT = 10;

    static void register(StandInServer s) {
        s.on("user/alipay", q -> {
            JsonObject order = order(q);
            // The order string built here holds a fixed app_id and no sign or sign_type field. A
            // real Alipay app-pay order string is signed by the merchant server before the Alipay
            // SDK will take it.
            return o("payOrderInfo", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + str(order, "orderNo")
                    + "&total_amount=" + dbl(order, "amount") + "&subject=" + str(order, "subject"));
        });
        s.on("user/wechatPay", q -> {
            JsonObject order = order(q);
            String nonce = q.db.code(16);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // prepayId is made here from the local order number and is not issued by WeChat Pay.
            // paySign is the upper-case hex of Java's String.hashCode over the order number, nonce
            // and timestamp. WeChat Pay instead expects a signature over the payment fields made
            // with the merchant key.
            return o("payOrderInfo", o("appId", "stand-in", "partnerId", "stand-in", "prepayId", "wx" + str(order, "orderNo"),
                    "packAge", "Sign=WXPay", "nonceStr", nonce, "timeStamp", ts,
                    "paySign", Integer.toHexString((str(order, "orderNo") + nonce + ts).hashCode()).toUpperCase()));
        });
        s.on("user/balancePay", MoneyApi::balancePay);
        s.on("user/myBills", q -> {
            int payFor = q.num("payFor", 0);
            List<JsonObject> mine = filter(q.db.bills, b -> lng(b, "userId") == q.userId && (payFor <= 0 || num(b, "payFor") == payFor));
            Collections.reverse(mine);
            return o("billList", arr(Db.page(mine, q.page(), Db.PAGE)));
        });
        s.on("user/myCreditScoreHistory", q -> {
            List<JsonObject> mine = filter(q.db.creditHistory, c -> lng(c, "userId") == q.userId);
            Collections.reverse(mine);
            return o("creditScoreHistoryList", arr(Db.page(mine, q.page(), Db.PAGE)));
        });
        s.on("user/withdrawList", q -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject w : filter(q.db.withdraws, w -> lng(w, "userId") == q.userId)) {
                out.add(0, o("id", lng(w, "id"), "userId", q.userId, "payDesc", "提现到" + (num(w, "type") == WD_ALIPAY ? "支付宝" : "微信"),
                        "amountDesc", String.format("%.2f", dbl(w, "cash")), "statusDesc", WD_STATUS[num(w, "status")],
                        "createTime", str(w, "createTime"), "updateTime", str(w, "updateTime")));
            }
            return o("withdrawList", arr(Db.page(out, q.page(), Db.PAGE)));
        });
        s.on("user/refundSecurityDeposit", q -> {
            JsonObject me = q.me();
            double deposit = dbl(me, "certificateAmount");
            if (deposit <= 0) {
                throw Req.fail("您没有可退还的保证金");
            }
            me.addProperty("certificateAmount", 0.0);
            q.db.topUp(me, deposit, SECURITY_DEPOSIT, "退还保证金");
            q.msg = "保证金已退还到余额";
            return o("userInfo", q.db.userView(me));
        });
        s.on("user/refundBill", q -> {
            long id = q.id("billId");
            JsonObject bill = q.db.bills.stream().filter(b -> lng(b, "id") == id && lng(b, "userId") == q.userId)
                    .findFirst().orElseThrow(() -> Req.fail("账单不存在"));
            if (num(bill, "payFor") != RECEIVE_GIFT || num(bill, "refunded") == 1) {
                throw Req.fail("该账单不能退还");
            }
            JsonObject me = q.me();
            double gain = dbl(bill, "amount");
            if (dbl(me, "canWithdrawCashSum") < gain) {
                throw Req.fail("可提现余额不足，无法退还");
            }
            me.addProperty("canWithdrawCashSum", round(dbl(me, "canWithdrawCashSum") - gain));
            JsonObject sender = q.db.users.get(lng(bill, "fromUserId"));
            if (sender != null) {
                q.db.topUp(sender, dbl(bill, "paid"), SEND_GIFT, "礼物被退还");
            }
            bill.addProperty("refunded", 1);
            bill.addProperty("statusDesc", "已退还");
            bill.addProperty("updateTime", Db.now());
            q.msg = "已退还给对方";
            return null;
        });
        s.on("user/withdrawPageInfo", q -> {
            JsonObject me = q.me();
            double auditing = q.db.withdraws.stream().filter(w -> lng(w, "userId") == q.userId && num(w, "status") == WD_AUDITING)
                    .mapToDouble(w -> dbl(w, "cash")).sum();
            return o("withdrawPageInfo", o("withdrawCanSum", dbl(me, "canWithdrawCashSum"), "withdrawCanSumSmallAccount", 0.0,
                    "withdrawHasSum", dbl(me, "hasWithdrawCash"), "withdrawAuditingCredit", auditing,
                    "isAlipayOpen", 1, "isWechatOpen", 1, "minWithdrawCredit", MIN_WITHDRAW));
        });
        s.on("user/addWithdraw", q -> {
            JsonObject me = q.me();
            double cash = q.dbl("cash") == null ? 0 : q.dbl("cash");
            int type = q.num("type", WD_ALIPAY);
            JsonObject bind = me.getAsJsonObject(type == WD_ALIPAY ? "alipayBind" : "wechatBind");
            if (bind == null || num(bind, "isBind") != 1) {
                throw Req.fail(type == WD_ALIPAY ? "请先绑定支付宝" : "请先绑定微信");
            }
            if (num(me, "hasCertificate") != 1) {
                throw Req.fail("请先完成实名认证");
            }
            if (cash < MIN_WITHDRAW) {
                throw Req.fail("最低提现" + MIN_WITHDRAW + "元");
            }
            if (cash > dbl(me, "canWithdrawCashSum")) {
                throw Req.fail("可提现金额不足");
            }
            me.addProperty("canWithdrawCashSum", round(dbl(me, "canWithdrawCashSum") - cash));
            me.addProperty("frozenMoney", round(dbl(me, "frozenMoney") + cash));
            q.db.withdraws.add(o("id", q.db.nextId(), "userId", q.userId, "cash", cash, "type", type, "status", WD_AUDITING,
                    "createTime", Db.now(), "updateTime", Db.now()));
            q.msg = "提现申请已提交，等待审核";
            return null;
        });
        s.on("user/presentBalance", q -> {
            JsonObject me = q.me();
            if (num(me, "hasPresentBalanceActivity") == 1) {
                throw Req.fail("您已领取过了");
            }
            me.addProperty("hasPresentBalanceActivity", 1);
            q.db.topUp(me, PRESENT, 115, "新人赠送余额");
            q.msg = "领取成功，余额+" + PRESENT + "元";
            return null;
        });

        s.on("user/sendRedbag", q -> {
            long target = lng(q.db.user(q.id("targetId")), "id");
            int amount = q.num("amount", 0);
            if (target == q.userId) {
                throw Req.fail("不能给自己发红包");
            }
            // 交换微信/电话的请求可以不带钱（amount 0），不用支付，直接等对方同意
            boolean request = amount == 0 && q.num("type", 1) != 1;
            if (amount <= 0 && !request) {
                throw Req.fail("请输入红包金额");
            }
            if (q.db.blocked(q.userId, target)) {
                throw new StandInServer.ApiError(StandInServer.NOT_ALLOW_CHAT, "你们之间存在拉黑关系");
            }
            JsonObject rb = o("id", q.db.nextId(), "userId", q.userId, "targetUserId", target, "type", q.num("type", 1),
                    "content", q.str("content"), "amount", amount, "status", request ? RB_WAIT_ACCEPT : RB_WAIT_PAY,
                    "expireTime", Db.time(System.currentTimeMillis() + 86400000L), "createTime", Db.now(), "updateTime", Db.now());
            q.db.redbags.put(lng(rb, "id"), rb);
            return o("redbagInfo", rb);
        });
        s.on("user/getRedbag", q -> o("redbagInfo", redbag(q, true)));
        s.on("user/acceptRedbag", q -> {
            JsonObject rb = redbag(q, false);
            waiting(rb);
            if (num(rb, "type") == RB_WX && empty(str(q.me(), "wxAccount"))) {
                throw new StandInServer.ApiError(StandInServer.TO_COMPLETE_WX_INFO, "请先完善您的微信号，对方才能看到");
            }
            rb.addProperty("status", RB_ACCEPTED);
            rb.addProperty("updateTime", Db.now());
            if (num(rb, "amount") > 0) {
                q.db.income(q.userId, num(rb, "amount"), num(rb, "type") == 1 ? CHAT_REDBAG_ACCEPT : ASK_FOR_CONTACT_REDBAG_ACCEPT, "收取红包");
            }
            love(q.db, lng(rb, "userId"), q.userId, num(rb, "amount"));
            if (num(rb, "type") == RB_WX) {
                // 同意交换微信：把我的微信号作为可复制的 COPY_INFO 消息发给请求方
                String info = o("tips", "我的微信号", "content", str(q.me(), "wxAccount"), "senderId", q.userId, "targetId", lng(rb, "userId")).toString();
                IMStore.get().sendCustom(str(q.me(), "timIdentity"), str(q.db.user(lng(rb, "userId")), "timIdentity"),
                        o("messageType", COPY_INFO, "messageContent", info).toString().getBytes(StandardCharsets.UTF_8));
            }
            q.msg = "已领取红包";
            return o("redbagInfo", rb);
        });
        s.on("user/refuseRedbag", q -> {
            JsonObject rb = redbag(q, false);
            waiting(rb);
            rb.addProperty("status", RB_REFUSE);
            rb.addProperty("updateTime", Db.now());
            giveBack(q.db, rb);
            q.msg = "已拒绝";
            return o("redbagInfo", rb);
        });
    }

    /** An Alipay/WeChat order: stored unpaid; nothing here ever marks it paid. */
    private static JsonObject order(Req q) {
        Double amount = q.dbl("amount");
        if (amount == null || amount <= 0) {
            throw Req.fail("金额错误");
        }
        JsonObject order = o("orderNo", String.valueOf(q.db.nextId()), "userId", q.userId, "amount", amount,
                "discount", q.dbl("discount"), "payFor", q.num("payFor", CHARGE_BALANCE), "attachInfo", q.str("attachInfo"),
                "subject", "订单" + q.num("payFor", CHARGE_BALANCE), "status", 1, "createTime", Db.now());
        JsonObject bill = o("id", q.db.nextId(), "userId", q.userId, "payFor", num(order, "payFor"), "payDesc", str(order, "subject"),
                "amountDesc", String.format("%.2f", amount), "statusDesc", "等待支付", "amount", 0.0,
                "createTime", Db.now(), "updateTime", Db.now());
        q.db.bills.add(bill);
        order.add("bill", bill);
        q.db.orders.add(order);
        return order;
    }

    /** A paid order takes effect: balance, membership (the grade of the VIP plan of that price) or company shares. */
    static void settle(Db db, JsonObject order) {
        JsonObject u = db.users.get(lng(order, "userId"));
        if (u == null || num(order, "status") != 1) {
            return;
        }
        double amount = dbl(order, "amount");
        switch (num(order, "payFor")) {
            case CHARGE_BALANCE:
                u.addProperty("balance", round(dbl(u, "balance") + amount));
                break;
            case VIP_GOLD:
            case VIP_DIAMOND:
                long from = Math.max(System.currentTimeMillis(), millis(u, "vipExpireTime"));
                u.addProperty("vipGrade", Math.max(num(u, "vipGrade"), num(order, "payFor") == VIP_GOLD ? 3
                        : AccountApi.vipGrade(amount) > 0 ? AccountApi.vipGrade(amount) : 5));
                u.addProperty("vipExpireTime", Db.time(from + 30 * 86400000L));
                break;
            case CHARGE_COMPANY_SHARE:
                u.addProperty("companyShareSum", num(u, "companyShareSum") + (int) amount);
                break;
            case FEE_CHAT_PAY:
                feeChat(db, lng(u, "id"), parse(str(order, "attachInfo")), amount);
                break;
            default:
        }
        order.addProperty("status", 100);
        JsonObject bill = order.getAsJsonObject("bill");
        bill.addProperty("statusDesc", "交易成功");
        bill.addProperty("amount", amount);
        bill.addProperty("updateTime", Db.now());
    }

    private static Object balancePay(Req q) {
        Db db = q.db;
        JsonObject me = q.me();
        Double amountBoxed = q.dbl("amount");
        double amount = amountBoxed == null ? 0 : amountBoxed;
        int payFor = q.num("payFor", 0);
        String attach = q.str("attachInfo");
        switch (payFor) {
            case CHARGE_BALANCE:
                throw Req.fail("余额不能用于充值余额");
            case CHAT_REDBAG_SEND:
            case ASK_FOR_CONTACT_REDBAG: {
                JsonObject rb = db.redbags.get(parse(attach));
                if (rb == null || lng(rb, "userId") != q.userId || num(rb, "status") != RB_WAIT_PAY) {
                    throw Req.fail("红包不存在或已支付");
                }
                db.debit(me, num(rb, "amount"), payFor, "发送红包");
                rb.addProperty("status", RB_WAIT_ACCEPT);
                rb.addProperty("updateTime", Db.now());
                break;
            }
            case REWARD:
            case SEND_GIFT:
            case FEE_CHAT_PAY: {
                JsonObject target = db.user(parse(attach));
                if (lng(target, "id") == q.userId) {
                    throw Req.fail("不能支付给自己");
                }
                db.debit(me, amount, payFor, payFor == REWARD ? "打赏用户" : payFor == SEND_GIFT ? "赠送礼物" : "支付付费咨询");
                int gain = payFor == REWARD ? REWARD_GAIN : payFor == SEND_GIFT ? RECEIVE_GIFT : FEE_CHAT_INCOME;
                db.income(lng(target, "id"), amount, gain, payFor == REWARD ? "获得打赏" : payFor == SEND_GIFT ? "收到礼物" : "付费咨询收入");
                JsonObject received = db.bills.get(db.bills.size() - 1);
                received.addProperty("fromUserId", q.userId);
                received.addProperty("paid", amount);
                love(db, q.userId, lng(target, "id"), amount);
                if (payFor == FEE_CHAT_PAY) {
                    feeChat(db, q.userId, lng(target, "id"), 0);
                }
                break;
            }
            case VIP_GOLD:
            case VIP_DIAMOND: {
                db.debit(me, amount, payFor, payFor == VIP_GOLD ? "黄金会员充值" : "钻石会员充值");
                long from = Math.max(System.currentTimeMillis(), millis(me, "vipExpireTime"));
                me.addProperty("vipGrade", payFor == VIP_GOLD ? 3 : 5);
                me.addProperty("vipExpireTime", Db.time(from + 30 * 86400000L));
                break;
            }
            case PUBLISH_CONTENT_PAY:
                db.payPost(me, db.myPost(q, parse(attach)), amount);
                break;
            default:
                db.debit(me, amount, payFor, "余额支付");
        }
        q.msg = "支付成功";
        return null;
    }

    /**
     * A paid consultation: the payer -> expert FEE_CHAT_USER record (帮助我的 for the payer, 联系我的 for the
     * expert), unread again and counting the payments; income goes to the expert when income > 0.
     */
    private static void feeChat(Db db, long payer, long expert, double income) {
        if (income > 0) {
            db.income(expert, income, FEE_CHAT_INCOME, "付费咨询收入");
        }
        JsonObject a = db.findAttention(payer, expert, FEE_CHAT_USER);
        if (a == null) {
            a = o("id", db.nextId(), "userId", payer, "targetId", expert, "onlyVisit", FEE_CHAT_USER, "payCount", 0);
        }
        db.attentions.remove(a);
        db.attentions.add(a);
        a.addProperty("payCount", num(a, "payCount") + 1);
        a.addProperty("attachInfo", "已付费" + num(a, "payCount") + "次");
        a.addProperty("isRead", 0);
        a.addProperty("updateTime", Db.now());
    }

    private static long parse(String id) {
        try {
            return Long.parseLong(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            throw Req.fail("订单信息错误");
        }
    }

    private static void love(Db db, long from, long to, double amount) {
        db.loveValues.merge(from + ":" + to, amount / 10.0, Double::sum);
        db.loveValues.merge(to + ":" + from, amount / 10.0, Double::sum);
    }

    /** The red bag of the form's redbagId; expired ones are closed and paid back first. */
    private static JsonObject redbag(Req q, boolean senderToo) {
        JsonObject rb = q.db.redbags.get(q.id("redbagId"));
        if (rb == null || lng(rb, "targetUserId") != q.userId && !(senderToo && lng(rb, "userId") == q.userId)) {
            throw Req.fail("红包不存在");
        }
        if (num(rb, "status") == RB_WAIT_ACCEPT && millis(rb, "expireTime") < System.currentTimeMillis()) {
            rb.addProperty("status", RB_EXPIRED);
            giveBack(q.db, rb);
        }
        return rb;
    }

    private static void waiting(JsonObject rb) {
        switch (num(rb, "status")) {
            case RB_WAIT_ACCEPT:
                return;
            case RB_ACCEPTED:
                throw Req.fail("红包已领取");
            case RB_EXPIRED:
                throw Req.fail("红包已过期");
            case RB_REFUSE:
                throw Req.fail("红包已拒绝");
            default:
                throw Req.fail("红包尚未支付");
        }
    }

    private static void giveBack(Db db, JsonObject rb) {
        JsonObject sender = db.users.get(lng(rb, "userId"));
        if (sender != null && num(rb, "amount") > 0) {
            db.topUp(sender, num(rb, "amount"), REDBAG_RETURN, "红包退还");
        }
    }
}
