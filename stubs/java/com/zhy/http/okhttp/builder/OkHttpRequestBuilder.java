package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for okhttputils' OkHttpRequestBuilder (not served here): url, id and headers of a request. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    private final String method;
    protected String url;
    protected int id;
    private final Headers.Builder headers = new Headers.Builder();

    OkHttpRequestBuilder(String method) {
        this.method = method;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T addHeader(String name, String value) {
        // The same header name added twice keeps both values here, since Headers.Builder.add
        // appends, while the library's map keeps only the later value.
        headers.add(name, value);
        return self();
    }

    protected abstract RequestBody body();

    public RequestCall build() {
        Request request = new Request.Builder().url(url).headers(headers.build()).method(method, body()).build();
        return new RequestCall(request, id);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
