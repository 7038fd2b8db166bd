/*
 * Loads one web page. The title and address come either from a WebviewInfoEnum extra or from
 * separate title and URL extras, and a relative address is made full against the server base URL
 * before the page is shown.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.enums.WebviewInfoEnum;

import okhttp3.HttpUrl;

/**
 * 网页：extras 为 WebviewInfoEnum（webviewEnumInfo），或标题 + 地址（webviewTitle、webviewUrl）。
 * 相对地址按服务器地址（server_base_url）解析。
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.web_view)
    WebView webView;

    private String title;
    private String url;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        WebviewInfoEnum info = (WebviewInfoEnum) bundle.getSerializable(Constants.INTENT_EXTRA_WEBVIEW_ENUMINFO);
        // The enum extra wins; the separate title and URL extras are read only when it is absent.
        if (info != null) {
            title = info.getTitle();
            url = info.getUrl();
        } else {
            title = bundle.getString(Constants.INTENT_EXTRA_WEBVIEW_TITLE);
            url = bundle.getString(Constants.INTENT_EXTRA_WEBVIEW_URL);
        }
        if (url != null) {
            // resolve leaves an absolute URL unchanged and joins a relative one onto the base;
            // when it returns null, the raw string is kept.
            HttpUrl full = HttpUrl.get(getString(R.string.server_base_url)).resolve(url);
            url = full == null ? url : full.toString();
        }
    }

    @Override
    public void initView() {
        tvTopTitle.setText(title);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
