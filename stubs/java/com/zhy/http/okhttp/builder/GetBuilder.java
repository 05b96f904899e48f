package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

/** Stand-in for okhttputils' GetBuilder (not served here): a GET request. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder() {
        super("GET");
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
