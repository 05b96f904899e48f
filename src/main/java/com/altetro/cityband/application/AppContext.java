package com.altetro.cityband.application;

import android.app.Application;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app's Application: the instance the code reaches through getInstance(), and the start-up
 * work, the shared http client.
 */
public class AppContext extends Application {

    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        // The setting cityband.server (e.g. http://127.0.0.1:8080) sends every request to that
        // server, path and query kept; unset, the addresses the code names are called as written.
        String server = System.getProperty("cityband.server");
        if (!TextUtils.isEmpty(server)) {
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }
        OkHttpUtils.initClient(builder.build());
    }
}
