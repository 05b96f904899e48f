/*
 * TextView helpers that turn null or blank input into empty text or a dash before calling setText,
 * so callers can pass raw field values.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class SafeTextView extends TextView {
    public SafeTextView(Context context) {
        super(context);
    }

    public SafeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SafeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void showText(CharSequence text) {
        // A null value shows as empty text, not as the word "null".
        setText(text == null ? "" : text);
    }

    /**
     * 显示地址，地址为空显示——
     *
     * @param address 地址
     */
    public void showAddress(CharSequence address) {
        // Both null and an empty string show the dash.
        setText(!TextUtils.isEmpty(address) ? address : "——");
    }

    public void showText(CharSequence charSequence1, CharSequence charSequence2) {
        // For example, showText(null, "kg") shows nothing, while showText("5", null) shows "5".
        if (charSequence1 == null) {
            // 第一段为空时整体不显示
            charSequence1 = "";
            charSequence2 = "";
        }
        charSequence2 = charSequence2 == null ? "" : charSequence2;
        setText(charSequence1.toString() + charSequence2.toString());
    }

    public void showNameAndPhone(CharSequence name,CharSequence phone) {
        String blank = " ";
        if (TextUtils.isEmpty(name)) {
            name = "";
            blank = "";//如果姓名为空 有电话后不应该出现空格
        }

        phone = phone == null ? "" : phone;
        // For example, ("", "123") shows "123", while ("A", null) shows "A " with a trailing
        // space, since only an empty name drops the blank.
        setText(name + blank + phone);
    }

}
