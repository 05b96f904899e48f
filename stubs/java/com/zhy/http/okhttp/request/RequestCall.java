/*
 * Enqueues the request on the shared OkHttp client and posts the outcome to the main thread: call
 * failures, responses rejected by validateReponse and parse errors reach onError, and a parsed
 * result reaches onResponse.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for okhttputils' RequestCall (not served here): runs a built request on OkHttp's threads. */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!callback.validateReponse(response, id)) {
                    IOException e = new IOException("request failed, response's code is : " + response.code());
                    try {
                        // buffer the body here, so onError may read it on the main thread
                        response.body().source().request(Long.MAX_VALUE);
                    } catch (IOException ignored) {
                    }
                    main.post(() -> {
                        try {
                            callback.onError(call, e, id);
                        } finally {
                            response.close();
                        }
                    });
                    return;
                }
                try {
                    T result = callback.parseNetworkResponse(response, id);
                    main.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    main.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
