/*
 * Sends the app's HTTP requests through OkHttpUtils and routes every result to one
 * DaoStringCallBack built in the constructor. All calls on an instance therefore share the same
 * NetCallBack, Activity check and id-based dispatch. Most methods read the saved Authorization
 * token from shared preferences and add it as a header when present. post and get also record the
 * final URL and JSON parameters for getReqUrl and getReqParams; the other methods leave those
 * fields unchanged.
 */
package com.altetro.cityband.api;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.utils.ImageUtil;
import com.altetro.cityband.utils.JsonUtils;
import com.altetro.cityband.utils.SharePreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpDao {
    private DaoStringCallBack callBack;
    private String reqParams;
    private String reqUrl;

    public String getReqUrl() {
        return reqUrl;
    }

    public String getReqParams() {
        return reqParams;
    }

    /**
     * Without an Activity, results are delivered even after the calling screen is destroyed.
     */
    public HttpDao(NetCallBack netCallBack) {
        this.callBack = new DaoStringCallBack(netCallBack);
    }

    public HttpDao(NetCallBack netCallBack, Activity activity) {
        this.callBack = new DaoStringCallBack(netCallBack, activity);
    }

    public DaoStringCallBack getCallBack() {
        return callBack;
    }

    /**
     * Sends data serialised to JSON as the body. The login URL is sent without the Authorization
     * header even when a token is stored.
     */
    public <E> void post(String url, E data, int id) {
        this.reqUrl=url;
        this.reqParams=JsonUtils.class2Json(data);
        String auth = SharePreferenceUtils.getString(AppContext.getInstance(), "Authorization");
        PostStringBuilder builder = OkHttpUtils.postString().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtils.class2Json(data))
                .id(id);
        if (!TextUtils.isEmpty(auth) && !TextUtils.equals(url,Interface.APILOGIN)) {
            builder.addHeader("Authorization", auth)
                    .build()
                    .execute(callBack);
        } else {
            builder.build().execute(callBack);
        }

    }

    /**
     * data must be a Map of string pairs, sent as form fields; the url, params and id are also
     * recorded on the callback. headerMap entries are added before Authorization, which again is
     * left off for the login URL.
     */
    public <E> void postMapHeader(String url, E data, Map<String,String> headerMap,int id) {
        callBack.setUrl(url).setParams(data).setId(id);
        String auth = SharePreferenceUtils.getString(AppContext.getInstance(), "Authorization");
        PostFormBuilder builder = OkHttpUtils.post()
                            .url(url)
                            .params((Map<String, String>) data)
                .id(id);
                if(headerMap!=null){
                    for(String key:headerMap.keySet()){
                        builder.addHeader(key,headerMap.get(key));
                    }

                }
                            if(!TextUtils.isEmpty(auth) && !TextUtils.equals(url,Interface.APILOGIN)){
                               builder.addHeader("Authorization", auth)
                                       .build()
                                       .execute(callBack);
                            }else {
                                builder.build().execute(callBack);
                            }
                            
    }

    /**
     * Plain form post with no extra headers and no Authorization; data must be a Map.
     */
    public <E> void postMap(String url, E data, int id) {
        callBack.setUrl(url).setParams(data).setId(id);

        OkHttpUtils.post()
                .url(url)
                .params((Map<String, String>) data)
                .id(id)
                .build()
                .execute(callBack);

    }

    /**
     * Posts an error payload as JSON to the error endpoint with id 0. Unlike post, the token is
     * attached whenever one is stored.
     */
    public <E> void postErrMsg(E data ) {
        String auth = SharePreferenceUtils.getString(AppContext.getInstance(), "Authorization");
        PostStringBuilder builder = OkHttpUtils.postString().url(Interface.ERR_SUBMIT)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonUtils.class2Json(data))
                .id(0);
        if (TextUtils.isEmpty(auth)) {
            builder.build().execute(callBack);
        } else {
            builder.addHeader("Authorization", auth)
                    .build()
                    .execute(callBack);
        }
    }
    public void get(String url, Map<String,String> map, int id) {
        String auth = SharePreferenceUtils.getString(AppContext.getInstance(), "Authorization");
        // Builds the query with values encoded but keys left as given, then drops the trailing
        // ampersand below. For example {"q":"a b"} gives "q=a%20b&", so the URL ends in
        // "?q=a%20b". A null or empty map leaves the URL unchanged.
        StringBuilder sb=new StringBuilder();
        if(map!=null){
            for(String key:map.keySet()){
                sb.append(key);
                sb.append("=");
                sb.append(Uri.encode(map.get(key)));
                sb.append("&");
            }
        }
        if(!TextUtils.isEmpty(sb)){
            url+="?"+sb.substring(0,sb.length()-1);
        }
        GetBuilder builder = OkHttpUtils.get().url(url).id(id);
        // Recorded after the query is appended, so getReqUrl shows the URL actually requested.
        this.reqUrl=url;
        this.reqParams=JsonUtils.class2Json(map);
        if (TextUtils.isEmpty(auth)) {
            builder.build().execute(callBack);
        } else {
            builder.addHeader("Authorization", auth)
                    .build()
                    .execute(callBack);
        }

    }
    /**
     * Sends the map as a raw JSON body, without the Authorization header.
     */
    public void put(String url, Map<String,String> map,int id) {
        OtherRequestBuilder builder = OkHttpUtils.put().url(url).id(id);
        String json = JsonUtils.class2Json(map);//这里的json作为参数直接发送
        builder.requestBody(RequestBody.create(MediaType.parse("application/json"), json))
                .build()
                .execute(callBack);
    }
    /**
     * Multipart upload: File values become file parts, String values become form fields, and
     * values of any other type are skipped. Headers are added exactly as given, with no stored
     * token.
     */
    public void postFile(String url, Map<String,Object> stringMap, Map<String,String> headers, int id) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url).id(id);
        if (stringMap != null) {
            for(String s:stringMap.keySet()){
                if(stringMap.get(s) instanceof File ){
                    File file=(File) stringMap.get(s);
                    // The part's file name is a timestamp, one random digit from 0 to 9 and the
                    // file type ImageUtil reads from the original name. The original base name is
                    // not sent.
                    builder.addFile(s, "" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + new Random().nextInt(10) + ImageUtil.getFileType(file.getName()),
                            file);
                }
                if(stringMap.get(s) instanceof String){
                    builder.addParams(s,(String)stringMap.get(s));
                }
            }

        }
        //设置头文件
        if(headers!=null){
            for(String str:headers.keySet()){
                builder.addHeader(str, headers.get(str));
            }
        }
        builder.build().execute(callBack);
    }

}
