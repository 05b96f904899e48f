/*
 * Shows short messages through the instance from AppContext, so callers need no context of their
 * own. The plain form uses the standard toast; the icon form builds its own vertical layout of
 * image over text and centres it on screen.
 */
package com.altetro.cityband.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altetro.cityband.application.AppContext;

/**
 * Short toasts on the application context; the two-argument form shows an icon above the text.
 */
public class ToastUtils {

    public static void showToasts(String msg) {
        Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToasts(String msg, int iconRes) {
        Context context = AppContext.getInstance();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = CommonUtil.dip2px(16);
        layout.setPadding(padding, padding, padding, padding);
        // ARGB with alpha 0xCC on black: a mostly opaque dark panel behind the white text.
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Zero offsets keep the toast at the exact screen centre rather than the default lower
        // position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
