package com.altetro.cityband.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.cityband.R;

/**
 * Title bar: back image on the left, title in the middle, tvJump (hidden) on the right.
 * The back image finishes the host activity until a caller sets its own click listener.
 */
public class TitleLayout extends RelativeLayout {
    @BindView(R.id.image_left)
    ImageView imageLeft;
    @BindView(R.id.tvTitle)
    SafeTextView tvTitle;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        ButterKnife.bind(this);
        imageLeft.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }
}
