package com.altetro.cityband.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altetro.cityband.R;

/**
 * Enabled/disabled looks of buttons and hint texts.
 */
public class ViewEnableChangeUtil {

    /** The "重新上传" hint over an uploaded photo: white on a dark band. */
    public static void setTextColor(TextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
    }

    public static void setViewEnable(Context context, Button button, boolean enable) {
        button.setEnabled(enable);
        button.setBackground(ContextCompat.getDrawable(context, enable ? R.drawable.btnlogin : R.drawable.btn_false_enable));
    }

    public static void setTextViewEnable(Context context, TextView textView, boolean enable) {
        textView.setEnabled(enable);
        textView.setTextColor(enable ? 0xFF3C74F8 : 0xFF999999);
    }
}
