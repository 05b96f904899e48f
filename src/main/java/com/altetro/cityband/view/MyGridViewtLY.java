/*
 * GridView that always measures against a near-unlimited height, so it sizes itself to all of its
 * rows instead of scrolling.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that measures its full height so all items are shown (e.g. inside a ScrollView).
 */
public class MyGridViewtLY extends GridView {
    public MyGridViewtLY(Context context) {
        super(context);
    }

    public MyGridViewtLY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewtLY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode; AT_MOST lets the grid take its full content height up to that
        // limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
