/*
 * Callback for a goods button click, passing the clicked view and its position.
 */
package com.altetro.cityband.interfaces;

import android.view.View;

/**
 * 商品按钮回调
 */
public interface OnGoodsBtnClickListener {
    void onBtnClickListener(View view, int position);
}
