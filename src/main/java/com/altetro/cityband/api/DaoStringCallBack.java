/*
 * Adapts the OkHttp string callback to the app's NetCallBack, so each HttpDao request reports
 * either a body string or an error message with its request id. validateReponse runs on each
 * response and keeps it along with its status code. onError later reads that kept response's body
 * to pass on the server's own error text. onResponse forwards success unless the bound Activity
 * has been destroyed.
 */
package com.altetro.cityband.api;

import android.app.Activity;
import android.text.TextUtils;

import com.altetro.cityband.application.AppContext;
import com.altetro.cityband.utils.NetUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class DaoStringCallBack extends StringCallback {

    private NetCallBack netCallBack;
    private String errorMsg;
    /**
     * Set in validateReponse and cleared in onError once its body has been read, since a body can
     * be read only once.
     */
    private Response response;
    //错误码
    private int errCode;

    private HttpDao httpDao;
    private Activity activity;
    private String url;
    private Object params;

    public DaoStringCallBack setUrl(String url) {
        this.url = url;
        return this;
    }

    public DaoStringCallBack setParams(Object params) {
        this.params = params;
        return this;
    }
    private int id;

    public DaoStringCallBack setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * HTTP status of the last response seen by validateReponse, or 0 if none has arrived.
     */
    public int getErrCode() {
        return errCode;
    }

    public DaoStringCallBack(NetCallBack netCallBack) {
        this.netCallBack = netCallBack;
    }

    public DaoStringCallBack(NetCallBack netCallBack, Activity activity) {
        this.netCallBack = netCallBack;
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        errorMsg=null;
        //去掉服务端错误信息外层的 [" 和 "]
        try{
            // Any failure here is caught, including no stored response or a null body leaving
            // errorMsg null for the second replace. In that case errorMsg stays empty and the
            // exception text is reported below instead.
            if(response.body()!=null){
                errorMsg=response.body().string().replace("[\"","");
            }
            errorMsg=errorMsg.replace("\"]","");
        }catch(Exception ex){
            ex.printStackTrace();
        }
        response=null;

        if (netCallBack == null)
            return;
        // Connectivity is checked at error time, so a dropped network yields a fixed message
        // rather than the raw exception.
        Boolean netState = NetUtil.isNetworkConnected(AppContext.getInstance());
        if (!netState) {
            //网络无连接
            netCallBack.onErr("请检测您的网络" , id);
        } else {

            if(TextUtils.isEmpty(errorMsg)){
                netCallBack.onErr(e.toString(), id);
            }else{
                netCallBack.onErr( errorMsg,id);
            }

        }
    }

    @Override
    public void onResponse(String response, int id) {
        if (netCallBack == null)
            return;
        // Skipping a destroyed Activity keeps late responses from reaching a closed screen;
        // onError has no such check.
        if (activity != null&&activity.isDestroyed())
            return;
        netCallBack.onSuccess(response, id);
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        if (response != null) {
            errCode = response.code();
        }
        // Stored before calling super so that onError can still read the body of a response that
        // super rejects.
        this.response=response;
        return super.validateReponse(response, id);
    }
}
