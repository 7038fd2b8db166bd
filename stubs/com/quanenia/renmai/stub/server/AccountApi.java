package com.quanenia.renmai.stub.server;

import static com.quanenia.renmai.stub.server.Db.arr;
import static com.quanenia.renmai.stub.server.Db.empty;
import static com.quanenia.renmai.stub.server.Db.lng;
import static com.quanenia.renmai.stub.server.Db.num;
import static com.quanenia.renmai.stub.server.Db.o;
import static com.quanenia.renmai.stub.server.Db.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.IMStore;

import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in backend (see StandInServer): tokens, SMS codes, login and registration,
 * profiles, certification, app config and version, location reports and uploads.
 */
class AccountApi {
    /** UserInfo fields the app may change through user/editUserInfo, and which of them are numbers. */
    private static final Set<String> LOCKED = Set.of("id", "mobile", "password", "balance", "vipGrade", "vipExpireTime",
            "creditScore", "canWithdrawCashSum", "hasWithdrawCash", "frozenMoney", "hasCertificate", "certificateAmount",
            "timIdentity", "timUserSign", "invitationCode", "alipayBind", "wechatBind", "currentRole",
            "hasPresentBalanceActivity", "createTime", "companyShareSum", "fansCount", "collectCount");
    private static final Set<String> NUMERIC = Set.of("gender", "height", "weight", "isOpenFeeChat", "isShowPersonDetail",
            "feeChatPrice", "smsNotificationSwitch", "locationPrivateSwitch", "autoHelloContentId", "isBindToCustomerService");
    /** Greetings for one-key hello (config autoSayJson: ids 1..n; a user picks one through autoHelloContentId). */
    static final String[] GREETINGS = {"你好，很高兴认识你", "在吗？想和你交个朋友", "你好，方便聊聊吗？"};
    /** Status of a submitted, not yet audited certification (CertStatusEnum AUDIT_PASS is 1); CertTypeEnum NORMAL. */
    static final int CERT_AUDITING = 0;
    static final int CERT_PASS = 1;
    static final int CERT_NONE = -1;
    static final int CERT_NORMAL = 1;

    static void register(StandInServer s) {
        s.on("getToken", AccountApi::getToken);
        s.on("getVerify", q -> {
            sendCode(q);
            return o();
        });
        s.on("getVerifyBindMobile", q -> {
            sendCode(q);
            return null;
        });
        s.on("getVerifyForTest", q -> {
            q.msg = sendCode(q);
            return null;
        });
        s.on("login", q -> {
            String mobile = checkCode(q, "verifycode");
            JsonObject u = q.db.userByMobile(mobile);
            return login(q, u == null ? newUser(q, mobile) : u);
        });
        s.on("loginByPassword", q -> {
            JsonObject u = q.db.userByMobile(q.need("mobile", "请输入手机号"));
            String pw = q.need("password", "请输入密码");
            if (u == null || !pw.equals(q.db.passwords.get(lng(u, "id")))) {
                throw Req.fail("手机号或密码错误");
            }
            return login(q, u);
        });
        s.on("editUserInfoPassword", q -> {
            String mobile = checkCode(q, "verifyCode");
            String pw = q.need("password", "请输入密码");
            if (pw.length() < 6) {
                throw Req.fail("密码至少6位");
            }
            JsonObject u = q.db.userByMobile(mobile);
            u = u == null ? newUser(q, mobile) : u;
            q.db.passwords.put(lng(u, "id"), pw);
            q.msg = "设置成功";
            return login(q, u);
        });
        s.on("loginBindMobile", q -> {
            String mobile = checkCode(q, "verifycode");
            JsonObject u = q.db.user(q.userId != null ? q.userId : q.lng("userId"));
            JsonObject other = q.db.userByMobile(mobile);
            if (other != null && other != u) {
                throw Req.fail("该手机号已绑定其他账号");
            }
            u.addProperty("mobile", mobile);
            if (!empty(q.str("password"))) {
                q.db.passwords.put(lng(u, "id"), q.str("password"));
            }
            q.msg = "绑定成功";
            return login(q, u);
        });
        s.on("loginByWechat", AccountApi::loginByWechat);
        s.on("loginByAlipay", q -> {
            String openId = q.need("alipayOpenId", "授权失败");
            JsonObject owner = findBound(q.db, "alipayBind", openId);
            JsonObject u = q.userId != null ? q.me() : owner;
            if (u == null) {
                throw Req.fail("请先登录后再绑定支付宝");
            }
            if (owner != null && owner != u) {
                throw Req.fail("该支付宝已绑定其他账号");
            }
            u.add("alipayBind", o("isBind", 1, "openId", openId, "nickName", "支付宝用户" + openId.substring(Math.max(0, openId.length() - 4)), "avatar", ""));
            q.msg = "支付宝绑定成功";
            return login(q, u);
        });
        s.on("getAlipayAuthInfo", q -> o("authInfo", "apiname=com.alipay.account.auth&app_id=stand-in&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + q.db.nextId()
                + "&sign_type=RSA2&sign=" + Integer.toHexString(UUID.randomUUID().hashCode())));
        s.on("user/userInfo", q -> {
            q.db.lastOnline.put(q.userId, System.currentTimeMillis());
            return o("userInfo", q.db.userView(q.me()));
        });
        s.on("user/getUserInfoById", AccountApi::someUser);
        s.on("getBaseUserInfo", AccountApi::someUser);
        s.on("user/accountManager", q -> {
            long main = q.db.mainAccounts.getOrDefault(q.userId, q.userId);
            JsonArray children = new JsonArray();
            q.db.mainAccounts.forEach((child, m) -> {
                if (m == main && q.db.users.containsKey(child)) {
                    children.add(q.db.userView(q.db.user(child)));
                }
            });
            return o("mainAccount", q.db.userView(q.db.user(main)), "childAccount", children);
        });
        s.on("user/completeUserInfoBase", q -> {
            JsonObject u = q.me();
            u.addProperty("nickname", q.need("nickname", "请填写昵称"));
            u.addProperty("photos", q.need("photos", "请上传头像"));
            imProfile(u);
            q.msg = "资料已保存";
            return o("userInfo", q.db.userView(u));
        });
        s.on("user/editUserInfo", AccountApi::editUserInfo);
        s.on("user/unSubscribeAccount", q -> {
            long id = q.userId;
            q.db.users.remove(id);
            q.db.posts.values().removeIf(p -> lng(p, "userId") == id);
            q.db.attentions.removeIf(a -> lng(a, "userId") == id || lng(a, "targetId") == id);
            q.db.tokens.replaceAll((t, u) -> u != null && u == id ? 0L : u);
            q.msg = "账号已注销";
            return null;
        });
        s.on("user/agentUser", q -> {
            q.db.agents.add(o("id", q.db.nextId(), "userId", q.userId, "nickname", q.need("nickname", "请填写称呼"),
                    "mobile", q.need("mobile", "请填写手机号"), "location", q.str("location"), "createTime", Db.now()));
            q.msg = "提交成功，我们会尽快与您联系";
            return null;
        });
        s.on("user/applyForCertNormal", q -> {
            String name = q.need("name", "请填写真实姓名");
            String idNo = q.need("idNo", "请填写身份证号");
            if (!idNo.matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw Req.fail("身份证号格式错误");
            }
            // An 18-digit number is checked at once by its check digit (standing in for the identity check service);
            // a wrong one is refused, a right one passes. An old 15-digit number waits for a manual audit.
            boolean checked = idNo.length() == 18;
            if (checked && !idCheckDigitOk(idNo)) {
                throw Req.fail("身份证号校验失败");
            }
            JsonObject cert = o("id", q.db.nextId(), "userId", q.userId, "name", name, "idNo", idNo, "mobile", str(q.me(), "mobile"),
                    "type", CERT_NORMAL, "status", checked ? CERT_PASS : CERT_AUDITING, "comments", checked ? "认证通过" : "已提交，等待审核",
                    "createTime", Db.now(), "updateTime", Db.now());
            q.db.certificates.put(q.userId, cert);
            if (checked) {
                q.me().addProperty("hasCertificate", 1);
            }
            q.msg = checked ? "认证成功" : "提交成功，请等待审核";
            return o("certificateInfo", cert);
        });
        s.on("user/myCertificateStatus", q -> {
            JsonObject cert = q.db.certificates.get(q.userId);
            int type = q.num("type", CERT_NORMAL);
            return o("certificateInfo", cert != null && num(cert, "type") == type ? cert
                    : o("userId", q.userId, "type", type, "status", CERT_NONE, "comments", "未认证"));
        });
        s.on("systemConfig", q -> o("systemConfig", systemConfig(q)));
        s.on("checkUpdate", q -> {
            String latest = q.db.latestVersionName;
            String mine = q.header("appVersionName");
            if (latest == null || !newer(latest, mine)) {
                // A refusal with its message: the app shows it where the user asked (settings), and nothing at start.
                throw Req.fail("已是最新版本");
            }
            boolean brand = q.db.latestIsBrandUpgrade;
            return o("appVersionInfo", o("appVersionName", latest, "versionDesc", "新版本 " + latest,
                    "fileUrl", q.server.baseUrl() + "files/app-" + latest + ".apk", "isBrandUpgrading", brand ? 1 : 0,
                    "isSilenceDownload", 0, "brandUpgradingDescOne", brand ? "应用已升级为新品牌" : null,
                    "brandUpgradingDescTwo", brand ? "请安装 <b>" + latest + "</b> 版继续使用" : null));
        });
        s.on("location", q -> {
            q.db.locations.add(o("userId", q.userId, "latitude", q.dbl("latitude"), "longitude", q.dbl("longitude"),
                    "province", q.str("province"), "city", q.str("city"), "district", q.str("district"), "createTime", Db.now()));
            if (q.userId != null && q.dbl("latitude") != null) {
                JsonObject u = q.me();
                for (String k : new String[]{"latitude", "longitude"}) {
                    u.addProperty(k, q.dbl(k));
                }
                for (String k : new String[]{"province", "city", "district"}) {
                    Db.put(u, k, q.str(k));
                }
                u.addProperty("location", String.join("", nz(q.str("province")), nz(q.str("city")), nz(q.str("district"))));
            }
            return null;
        });
        s.on("user/onlineHeartJump", q -> {
            q.db.lastOnline.put(q.userId, System.currentTimeMillis());
            q.msg = "在线";
            return null;
        });
        s.on("imageConvertUrl", q -> o("fileUrl", store(q, q.upload())));
        s.on("audioConvertUrl", q -> o("fileUrl", store(q, q.upload())));
        s.on("videoConvertUrl", q -> o("fileUrl", store(q, q.upload())));
        s.on("batchImageConvertUrl", q -> {
            JsonArray urls = new JsonArray();
            q.uploads.forEach(f -> urls.add(store(q, f)));
            return o("fileUrls", urls);
        });
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Whether version a is above b, part by part as numbers ("1.10" above "1.9"; a missing part counts 0). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = nz(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] v, int i) {
        String digits = i < v.length ? v[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static Object getToken(Req q) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Long asked = q.lng("userId");
        // A token is bound to a user only when the caller's session already belongs to that user, or to
        // another account of the same staff account group (switching accounts).
        long bound = asked != null && (asked.equals(q.userId) || q.userId != null && q.db.users.containsKey(asked)
                && group(q.db, asked) == group(q.db, q.userId)) ? asked : 0L;
        q.db.tokens.put(token, bound);
        String share = q.str("shareInstallInfo");
        if (!empty(share)) {
            // installed from a share link: an account first made with this token is the inviter's friend
            String code = str(JsonParser.parseString(share).getAsJsonObject(), "invitationCode");
            if (!empty(code)) {
                q.db.installInvitations.put(token, code);
            }
        }
        return o("token", token);
    }

    /** A new account, bound to the inviter when the session's token carried a share link's invitation code. */
    private static JsonObject newUser(Req q, String mobile) {
        JsonObject u = q.db.newUser(mobile);
        String code = q.db.installInvitations.get(q.token);
        if (code != null) {
            try {
                SocialApi.invite(q.db, lng(u, "id"), code);
            } catch (StandInServer.ApiError e) {
                StandInServer.log("install invitation " + code + " not used: " + e.getMessage());
            }
        }
        return u;
    }

    /** The main account of the account's staff group (the account itself when it is in none). */
    private static long group(Db db, long id) {
        return db.mainAccounts.getOrDefault(id, id);
    }

    private static String sendCode(Req q) {
        String mobile = q.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw Req.fail("手机号格式错误");
        }
        String code = q.db.code(6);
        q.db.smsCodes.put(mobile, code);
        StandInServer.log("SMS to " + mobile + ": verification code " + code);
        q.msg = "验证码已发送";
        return code;
    }

    /** Checks the SMS code sent to the form's mobile; a used code can't be used again. */
    private static String checkCode(Req q, String codeField) {
        String mobile = q.need("mobile", "请输入手机号");
        String code = q.need(codeField, "请输入验证码");
        if (!code.equals(q.db.smsCodes.get(mobile))) {
            throw Req.fail("验证码错误");
        }
        q.db.smsCodes.remove(mobile);
        return mobile;
    }

    /** The calling session now belongs to u. */
    private static Object login(Req q, JsonObject u) {
        q.db.tokens.put(q.token, lng(u, "id"));
        q.userId = lng(u, "id");
        q.db.lastOnline.put(q.userId, System.currentTimeMillis());
        imProfile(u);
        if ("成功".equals(q.msg)) {
            q.msg = "登录成功";
        }
        return o("userInfo", q.db.userView(u));
    }

    private static JsonObject findBound(Db db, String field, String openId) {
        for (JsonObject u : db.users.values()) {
            JsonObject b = u.getAsJsonObject(field);
            if (b != null && openId.equals(str(b, "openId"))) {
                return u;
            }
        }
        return null;
    }

    private static Object loginByWechat(Req q) {
        String openId = q.need("openid", "微信授权失败");
        JsonObject owner = findBound(q.db, "wechatBind", openId);
        JsonObject u = q.userId != null ? q.me() : owner;
        if (owner != null && owner != u) {
            throw Req.fail("该微信已绑定其他账号");
        }
        if (u == null) {
            u = newUser(q, null);
            u.addProperty("nickname", nz(q.str("nickname")));
            u.addProperty("photos", empty(q.str("headimgurl")) ? null : "[\"" + q.str("headimgurl") + "\"]");
            u.addProperty("gender", q.num("gender", 0));
        }
        u.add("wechatBind", o("isBind", 1, "openId", openId, "unionId", q.str("unionid"),
                "nickName", q.str("nickname"), "avatar", q.str("headimgurl")));
        q.msg = "微信绑定成功";
        return login(q, u);
    }

    private static Object someUser(Req q) {
        JsonObject u = q.db.user(q.id("userId"));
        return o("userInfo", q.userId != null && q.userId == lng(u, "id") ? q.db.userView(u) : q.db.openView(u));
    }

    private static Object editUserInfo(Req q) {
        String field = q.need("fieldName", "参数错误");
        String value = q.str("filedValue");
        if (LOCKED.contains(field)) {
            throw Req.fail("该资料不能修改");
        }
        JsonObject u = q.me();
        if (value == null) {
            u.remove(field);
        } else if (NUMERIC.contains(field) || u.has(field) && u.get(field).isJsonPrimitive() && u.get(field).getAsJsonPrimitive().isNumber()) {
            try {
                u.addProperty(field, Double.valueOf(value).intValue());
            } catch (NumberFormatException e) {
                throw Req.fail("参数错误");
            }
        } else {
            u.addProperty(field, value);
        }
        if ("autoHelloContentId".equals(field)) {
            int id = num(u, field);
            if (id < 1 || id > GREETINGS.length) {
                throw Req.fail("参数错误");
            }
            u.addProperty("autoHelloContent", GREETINGS[id - 1]);
        }
        imProfile(u);
        q.msg = "修改成功";
        return o("userInfo", q.db.userView(u));
    }

    /** The IM account's nickname and face (the first photo), as the backend gives them to the IM server. */
    private static void imProfile(JsonObject u) {
        String face = "";
        try {
            face = JsonParser.parseString(str(u, "photos")).getAsJsonArray().get(0).getAsString();
        } catch (RuntimeException e) {
            // no photo (yet)
        }
        IMStore.get().setProfile(str(u, "timIdentity"), str(u, "nickname"), face);
    }

    private static JsonObject systemConfig(Req q) {
        return o("customerServiceIdMaxValue", 10000, "isOpenAlipay", 1, "isOpenWxpay", 1, "withdrawScaling", 0.7,
                "heartJumpInterval", 10 * 60 * 1000, "alertPublishMinTime", 7 * 24 * 60 * 60 * 1000,
                "publishContentCommssionDefault", 10, "publishContentCommssionMax", 200, "publishContentCommssionStep", 10,
                "chargeList", charges(new int[]{10, 30, 50, 100}, 0), "smallChargeList", charges(new int[]{1, 5, 10, 20}, 0),
                "vipChargeList", charges(VIP_PRICES, 1), "companyshareList", charges(new int[]{1000, 3000, 5000, 10000}, 0),
                "professionJson", "[\"学生\",\"IT\",\"金融\",\"教育\",\"医疗\",\"自由职业\"]",
                "incomeYearJson", "[\"5万以下\",\"5-10万\",\"10-20万\",\"20万以上\"]", "carJson", "[\"无\",\"有\"]",
                "characterBoyJson", "[\"阳光\",\"稳重\",\"幽默\"]", "characterGirlJson", "[\"温柔\",\"开朗\",\"知性\"]",
                "shortcutMessageBoyJson", "[\"你好\",\"很高兴认识你\"]", "shortcutMessageGirlJson", "[\"你好\",\"很高兴认识你\"]",
                "autoSayJson", greetings().toString(), "publishContentJsonCommon", topics(q.db), "customerServiceAccounts", csAccounts(),
                "shareEntry", o("title", "找人办事，来这里发布", "description", "发布需求、结识人脉", "url", q.server.baseUrl() + "share"),
                "currentNearbyOnlineCount", (int) q.db.lastOnline.keySet().stream().filter(q.db::online).count(),
                "agentUserCount", q.db.agents.size(), "isOpenBreakRuleNotice", q.db.bans.isEmpty() ? 0 : 1,
                "breakRuleUserNotice", breakRules(q.db).toString(), "breakRuleUserDesc", "以下用户因违反平台规则已被处理",
                "breakRuleUserPrimaryNotice", "请遵守平台规则，文明交友，诚信交易",
                "shadowLoverTips", "附近开通服务的用户，点开头像看看TA的资料",
                "invitationIntroductTips", "好友注册后填写你的邀请码，你可得<font color='red'>" + (int) SocialApi.INVITE_COMMISSION + "元</font>推广佣金");
    }

    /** The exposure board: "nickname-因涉嫌reason-被penalty" for each banned user, newest first. */
    private static JsonArray breakRules(Db db) {
        JsonArray a = new JsonArray();
        for (int i = db.bans.size() - 1; i >= 0; i--) {
            JsonObject b = db.bans.get(i);
            JsonObject u = db.users.get(lng(b, "userId"));
            a.add((u == null || empty(str(u, "nickname")) ? "用户" + lng(b, "userId") : str(u, "nickname"))
                    + "-因涉嫌" + str(b, "reason") + "-被" + str(b, "penalty"));
        }
        return a;
    }

    private static JsonArray greetings() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < GREETINGS.length; i++) {
            a.add(o("id", i + 1, "content", GREETINGS[i]));
        }
        return a;
    }

    private static JsonArray csAccounts() {
        JsonArray a = new JsonArray();
        a.add(MessageApi.CUSTOMER_SERVICE_ACCOUNT);
        return a;
    }

    /** VIP plans: the plan at index i grants grade i + 1 (its creditGrade). */
    static final int[] VIP_PRICES = {30, 88, 168, 298};

    /** The grade a VIP plan of this price grants, 0 if no plan has this price. */
    static int vipGrade(double price) {
        for (int i = 0; i < VIP_PRICES.length; i++) {
            if (VIP_PRICES[i] == price) {
                return i + 1;
            }
        }
        return 0;
    }

    private static String charges(int[] prices, int firstGrade) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < prices.length; i++) {
            a.add(o("price", prices[i], "originPrice", prices[i] + "元", "showPrice", "¥" + prices[i],
                    "isFirstChargePrice", 0, "creditGrade", firstGrade == 0 ? 0 : firstGrade + i));
        }
        return a.toString();
    }

    private static JsonArray topics(Db db) {
        return arr(Db.filter(db.customizeContents, c -> lng(c, "userId") == 0));
    }

    /** Keeps an upload and answers the absolute URL it is served back at. */
    static String store(Req q, Db.Upload f) {
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
        String name = q.db.nextId() + ext;
        q.db.files.put(name, f);
        return q.server.baseUrl() + "files/" + name;
    }

    /** The last character of an 18-digit ID number is its ISO 7064 MOD 11-2 check character. */
    static boolean idCheckDigitOk(String idNo) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }
}
