package com.altetro.cityband.utils;

import android.content.res.Resources;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: units, number text, double-tap guard, input checks.
 */
public class CommonUtil {
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;
    /** Characters a company name may hold: Chinese, letters, digits and brackets. */
    private static final Pattern NAME_CHARS = Pattern.compile("[\\u4e00-\\u9fa5A-Za-z0-9()（）]");

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Fixed decimals, e.g. formatFloatNumber(12.5, 2) gives "12.50". */
    public static String formatFloatNumber(double value, int decimalDigits) {
        return String.format("%." + decimalDigits + "f", value);
    }

    /** True for a second tap within 500 ms of the last accepted one. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Drops typed or pasted characters that cannot be part of a company name (emoji, symbols). */
    public static void setInputFilter(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                String c = String.valueOf(source.charAt(i));
                if (NAME_CHARS.matcher(c).matches()) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
