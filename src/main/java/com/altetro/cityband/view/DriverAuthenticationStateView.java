/*
 * Shows an authentication status banner. The constructors inflate a fixed layout into this
 * LinearLayout and look up its container, icon and label. setState then restyles those three views
 * for one of three state codes.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetro.cityband.R;

/**
 * 自定义认证状态提示组件
 */
public class DriverAuthenticationStateView extends LinearLayout {
    //审核中
    public static final int ING = 2;
    //已认证
    public static final int OK = 3;
    //认证失败
    public static final int FAIL = 4;
    private int state;
    private LinearLayout llState;
    private ImageView ivState;
    private TextView tvState;

    public DriverAuthenticationStateView(Context context) {
        // Passes a null attribute set into the two-argument constructor, so creation from code
        // ends up in the same inflate and bind path as creation from XML.
        this(context, null);
    }

    public DriverAuthenticationStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation has to finish before init runs, because init finds the child views by id inside
     * the layout that was just attached to this view.
     */
    public DriverAuthenticationStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
//渲染布局
        LayoutInflater.from(context).inflate(R.layout.view_driver_autentication_state, this, true);
//初始化控件
        init(context, attrs, defStyleAttr);
    }

    /**
     * Caches the three child views so that setState can restyle them without looking them up
     * again. If an id is missing from the layout, the matching field is null.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
//绑定控件
        llState = findViewById(R.id.ll_state);
        ivState = findViewById(R.id.iv_state);
        tvState = findViewById(R.id.tv_state);
    }

    /**
     * Each known code sets the container background, the icon and the label text and colour
     * together, so the banner never shows a mix of two states. Any other value, for example 1,
     * matches no case and leaves the current appearance as it is.
     */
    public void setState(int state) {
        switch (state) {
            case ING:
                llState.setBackgroundColor(Color.parseColor("#FFFFE5D5"));
                ivState.setImageResource(R.mipmap.icon_auditstatus_orange);
                tvState.setText("审核中");
                tvState.setTextColor(Color.parseColor("#FFFB6710"));
                break;
            case OK:
                llState.setBackgroundColor(Color.parseColor("#FFDCF4EC"));
                ivState.setImageResource(R.mipmap.icon_auditstatus_green);
                tvState.setText("已认证");
                tvState.setTextColor(Color.parseColor("#FF39BC9F"));
                break;
            case FAIL:
                llState.setBackgroundColor(Color.parseColor("#FFFFD5D5"));
                ivState.setImageResource(R.mipmap.icon_auditstatus_rad);
                tvState.setText("认证失败");
                tvState.setTextColor(Color.parseColor("#FFF73A3A"));
                break;
        }
    }
}
