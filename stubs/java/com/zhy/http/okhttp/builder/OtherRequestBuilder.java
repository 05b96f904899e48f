package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

/** Stand-in for okhttputils' OtherRequestBuilder (not served here): a request of any method with a given body. */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        super(method);
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected RequestBody body() {
        return requestBody;
    }
}
