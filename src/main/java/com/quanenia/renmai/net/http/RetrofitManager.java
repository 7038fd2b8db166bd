/*
 * Builds one process-wide Retrofit service whose OkHttp client adds a token header and client info
 * headers to every request. getInstance creates it lazily from the application context. The
 * interceptor reads the token on each request, while the other headers are fetched once when the
 * client is built.
 */
package com.quanenia.renmai.net.http;

import android.content.Context;

import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.net.util.ApiHeaderInfoUtil;
import com.quanenia.renmai.net.util.TokenUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：创建 Retrofit 接口实例。接口地址取自应用设置 server_base_url，
 * 每个请求都带上用户令牌（token）和客户端信息请求头。
 */
public class RetrofitManager {

    private static volatile RetrofitManager INSTANCE;

    private final RetrofitService server;

    /**
     * Double-checked locking on the volatile field ensures only one instance is built even if
     * several threads call this at once.
     */
    public static RetrofitManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitManager(BaseApplication.getContext());
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitManager(final Context context) {
        // 客户端信息在进程内不变，只取一次
        final Map<String, String> headers = ApiHeaderInfoUtil.headers(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read per request, so a login or logout takes effect without
                    // rebuilding the client; a null token leaves the header off.
                    String token = TokenUtil.getToken();
                    if (token != null) {
                        builder.header("token", token);
                    }
                    // header() replaces any existing value, and this loop runs after the token
                    // step, so a token key in this map would overwrite it.
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        builder.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        server = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public RetrofitService getServer() {
        return server;
    }
}
