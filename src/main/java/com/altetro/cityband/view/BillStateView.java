/*
 * Shows a bill status as a rounded, outlined badge. The constructor inflates view_car_view into
 * this layout, then initView reads the CarView attributes and passes a positive type to setType.
 * setType picks the fill, stroke and text colors for the status code, builds the rounded
 * background and then calls setTextInfo. When isState is true, setTextInfo replaces the text with
 * a fixed label for that status.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.altetro.cityband.R;
import com.altetro.cityband.utils.CommonUtil;

public class BillStateView extends LinearLayout {

    /**
     * Status codes accepted by setType and setTextInfo; the same integers can come from the type
     * XML attribute.
     */
    public static final int FOR_LOADING = 1;
    public static final int FOR_UNLOAD = 2;
    public static final int IS_REPEAL = 3;
    public static final int FOR_INSPECTION = 4;
    public static final int IS_COMPLETE = 5;
    public static final int IS_EVALUATE = 6;
    /**
     * These values are read once from XML in initView. info is the fallback text that setTextInfo
     * shows when isState is false or the code matches no case.
     */
    private int type;
    private int textSize;
    private String info;
    private boolean isState;
    TextView tvCarInfo;
    LinearLayout llBackground;

    public BillStateView(Context context) {
        this(context, null);
    }

    public BillStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, because initView looks up ll_car_numb and
        // tv_car_numb inside the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_car_view, this, true);// 创建view
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        llBackground = findViewById(R.id.ll_car_numb);
        tvCarInfo = findViewById(R.id.tv_car_numb);

        // Uses the CarView styleable, so this view accepts the same attributes as CarView. The
        // array is recycled right after the four reads.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CarView, defStyleAttr, 0);
        info = typedArray.getString(R.styleable.CarView_info);
        // isState defaults to true, so when the attribute is absent, the status label overrides
        // info as soon as a type is set.
        isState = typedArray.getBoolean(R.styleable.CarView_isState, true);
        type = typedArray.getInteger(R.styleable.CarView_type, 0);
        textSize = typedArray.getInteger(R.styleable.CarView_textSize, 0);
        typedArray.recycle();

        tvCarInfo.setText(info);
        // A textSize of 0 (attribute absent) keeps the layout's size. Positive values go to
        // setTextSize(float), which treats them as sp.
        if (textSize > 0) {
            tvCarInfo.setTextSize(textSize);
        }

        // Type 0 means no status was given in XML, so the text stays info and no background is
        // built.
        if (type > 0) {
            setType(type);
        }
    }

    public void setType(int type) {

        // IS_COMPLETE and IS_EVALUATE use these defaults for fill and outline. Any code not listed
        // below uses them for all three colors.
        String back = "#1A00AD5C";
        String outline = "#FFC6EFDC";
        String text = "#FFFF2A2A";

        switch (type) {

            case FOR_LOADING:
                back = "#2B93979D";
                outline = "#FFC3CAD9";
                text = "#FF696B6D";
                break;

            case FOR_UNLOAD:
                back = "#1A3C74F8";
                outline = "#FFC7DAFF";
                text = "#FF3C74F8";
                break;

            case FOR_INSPECTION:
                back = "#FFFFEADE";
                outline = "#FFFFD6BE";
                text = "#FFFB6710";
                break;

            case IS_REPEAL:
                back = "#2BFF4949";
                outline = "#FFFFADC4";
                text = "#FFFF2A2A";
                break;

            // Both codes share the default fill and outline and change only the text color.
            case IS_COMPLETE:
            case IS_EVALUATE:
                text = "#FF00AD5C";
                break;
        }

        // Radius and stroke width are given in dp and converted through CommonUtil.dip2px before
        // they reach the builder.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtil.dip2px( 11))
                .setSolidColor(Color.parseColor(back))
                .setStrokeColor(Color.parseColor(outline))
                .setStrokeWidth(CommonUtil.dip2px( 1))
                .build();

        llBackground.setBackground(drawable);
        tvCarInfo.setTextColor(Color.parseColor(text));
        // Called last so the label matches the colors just applied.
        setTextInfo(type);
    }

    /**
     * Can also be called on its own to change the label without touching the colors.
     */
    public void setTextInfo(int state) {
        // Starts from the XML info text, so with isState false, or with an unknown code such as 7,
        // the label stays whatever info was.
        String info = this.info;
        if (isState) {
            switch (state) {
                case FOR_LOADING:
                    info = "待装车";
                    break;
                case FOR_UNLOAD:
                    info = "待卸车";
                    break;
                case IS_REPEAL:
                    info = "已撤单";
                    break;
                case FOR_INSPECTION:
                    info = "待验收";
                    break;
                case IS_COMPLETE:
                    info = "已完成";
                    break;
                case IS_EVALUATE:
                    info = "已评价";
                    break;
            }
        }
        tvCarInfo.setText(info);
    }
}
