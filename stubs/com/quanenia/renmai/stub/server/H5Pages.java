package com.quanenia.renmai.stub.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in backend (see StandInServer): the web pages the app opens in its WebView
 * (about us and the agreements, GET <base>/h5/<name>.html), each in its plainest form: a title and
 * a line saying what the page is for. Not the maker's texts.
 */
class H5Pages {
    private static final Map<String, String[]> PAGES = new LinkedHashMap<>();

    static {
        page("about_us", "关于我们", "人脉：发布需求、结识人脉的平台。");
        page("user_agree", "用户协议", "使用本应用的服务即表示您同意本协议的条款。");
        page("user_secret", "隐私政策", "本政策说明我们如何收集、使用和保护您的个人信息。");
        page("vip_agree", "会员充值协议", "本协议说明会员充值、权益与有效期的规则。");
        page("company_share", "平台股东协议", "本协议说明平台股东份额的认购与权益。");
        page("withdraw_agree", "提现协议", "本协议说明提现的条件、手续费与到账时间。");
        page("withdraw_notice", "提现须知", "提现前请确认已绑定支付宝或微信，并核对提现金额。");
    }

    private static void page(String name, String title, String line) {
        PAGES.put("h5/" + name + ".html", new String[]{title, line});
    }

    /** The page under this path (without the leading slash), or null. */
    static byte[] get(String path) {
        String[] page = PAGES.get(path);
        if (page == null) {
            return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>"
                + "<body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
