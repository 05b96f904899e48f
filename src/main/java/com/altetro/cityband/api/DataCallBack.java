/*
 * Contract for handing an AuthDriverBean back to whoever requested it.
 */
package com.altetro.cityband.api;

import com.altetro.cityband.bean.AuthDriverBean;

public interface DataCallBack {
    public void getData(AuthDriverBean bean) ;
}
