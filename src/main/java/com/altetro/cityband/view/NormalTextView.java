/*
 * TextView that replaces blank input with a placeholder. The one-argument setMyText shows a dash
 * for null, an empty string or the literal "null", and the two-argument form substitutes a default
 * supplied by the caller.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NormalTextView extends AppCompatTextView {
    public NormalTextView(Context context) {
        this(context, null);
    }

    public NormalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr){

    }

    /**
     * 判断需要设置的值是否为 null、空串或 "null"，是则显示 ——
     *
     * @param text 需要设置的值
     */
    public void setMyText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.setText("——");
        } else if (TextUtils.equals("null",text)){
            this.setText("——");
        }else {
            this.setText(text);
        }
    }

    /**
     * 判断需要设置的值是否为 null 或 空串，是则显示默认值
     *
     * @param text 需要设置的值
     * @param defaultText 默认值
     */
    public void setMyText(String text, String defaultText) {
        // Unlike the one-argument form, the text "null" is not caught here, so setMyText("null",
        // "-") shows "null".
        if (TextUtils.isEmpty(text)) {
            this.setText(defaultText);
        } else {
            this.setText(text);
        }
    }
}
