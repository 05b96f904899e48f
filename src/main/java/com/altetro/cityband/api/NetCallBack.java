/*
 * Receives each HttpDao request's body or error message with its id.
 */
package com.altetro.cityband.api;

public interface NetCallBack {
    public void onSuccess(String httpResult, int id);
    public void onErr(String errorMsg, int id);
}
