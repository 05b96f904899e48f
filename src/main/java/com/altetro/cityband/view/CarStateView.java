/*
 * Text view that shows a certification status as a colored label. The constructor reads type and
 * isState from the CarView attributes and, when type is positive, calls setType, which maps codes
 * 1 to 4 to a label and a text color. Code 3 uses one of two labels, depending on isState.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.altetro.cityband.R;

public class CarStateView extends AppCompatTextView {

    /**
     * Both values are read once from XML. isCarState defaults to true and is read before setType
     * runs, so code 3 picks its label correctly.
     */
    private int type;
    private boolean isCarState;

    public CarStateView(Context context) {
        this(context, null);
    }

    public CarStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CarView, defStyleAttr, 0);
        type = typedArray.getInteger(R.styleable.CarView_type, 0);
        isCarState = typedArray.getBoolean(R.styleable.CarView_isState, true);
        // Type 0 means no status attribute, so the text set by the ordinary TextView attributes is
        // left unchanged.
        if (type > 0) {
            setType(type);
        }
    }

    public void setType(int type) {
        String info = null;
        String color = null;
        switch (type) {
            case 1:
                info = "未认证";
                color = "#FF696B6D";
                break;
            case 2:
                info = "审核中";
                color = "#FF3C74F8";
                break;
            case 3:
                // isCarState true picks the first label and false picks the second.
                info = isCarState ? "已认证" : "认证成功";
                color = "#FF00AD5C";
                break;
            case 4:
                info = "认证失败";
                color = "#FFFF2A2A";
                break;
        }
        setText(info);
        setTextColor(Color.parseColor(color));
    }
}
