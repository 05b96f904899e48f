/*
 * Shows a three-step progress indicator in which each step is an icon plus a label. On
 * construction it inflates view_step into this layout, reads checkedStep from XML and highlights
 * that step with its select icon and the dark label color, while the other two get normal icons
 * and the gray color. setStepFinish then swaps one step's icon between the finished icon and that
 * step's select icon, leaving labels and the other steps alone. Only step values 1 to 3 have any
 * effect in either path.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetro.cityband.R;

public class StepShowView extends LinearLayout {

    /**
     * Set only from the XML attribute during construction; no method here changes it later.
     */
    private int checkedStep;
    private ImageView imgFirst;
    private TextView tvFirst;
    private ImageView imgSecond;
    private TextView tvSecond;
    private ImageView imgThird;
    private TextView tvThird;

    public StepShowView(Context context) {
        this(context,null);
    }

    public StepShowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StepShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this layout, which init needs before it can find the
        // images and labels.
        LayoutInflater.from(context).inflate(R.layout.view_step,this,true);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        imgFirst = findViewById(R.id.img_first);
        imgSecond = findViewById(R.id.img_second);
        imgThird = findViewById(R.id.img_third);
        tvFirst = findViewById(R.id.tv_first);
        tvSecond = findViewById(R.id.tv_second);
        tvThird = findViewById(R.id.tv_third);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepShowView, defStyleAttr, 0);
        // When the attribute is absent it reads 0.
        checkedStep = array.getInteger(R.styleable.StepShowView_checkedStep,0);
        array.recycle();
        setStepShow();
    }

    private void setStepShow() {
        // Both are fully opaque ARGB colors; the selected one is the darker of the two and marks
        // the current step's label.
        int unselected = Color.parseColor("#FF979AA3");
        int selected = Color.parseColor("#FF373D42");
        // With checkedStep 0 (attribute absent) or any value outside 1 to 3, no case runs and the
        // icons and label colors stay as the inflated layout defines them.
        switch (checkedStep){
            case 1:
                imgFirst.setImageResource(R.mipmap.icon_first_select);
                imgSecond.setImageResource(R.mipmap.icon_second_normal);
                imgThird.setImageResource(R.mipmap.icon_third_normal);
                tvFirst.setTextColor(selected);
                tvSecond.setTextColor(unselected);
                tvThird.setTextColor(unselected);
                break;
            case 2:
                imgFirst.setImageResource(R.mipmap.icon_first_normal);
                imgSecond.setImageResource(R.mipmap.icon_second_select);
                imgThird.setImageResource(R.mipmap.icon_third_normal);
                tvFirst.setTextColor(unselected);
                tvSecond.setTextColor(selected);
                tvThird.setTextColor(unselected);
                break;
            case 3:
                imgFirst.setImageResource(R.mipmap.icon_first_normal);
                imgSecond.setImageResource(R.mipmap.icon_second_normal);
                imgThird.setImageResource(R.mipmap.icon_third_select);
                tvFirst.setTextColor(unselected);
                tvSecond.setTextColor(unselected);
                tvThird.setTextColor(selected);
                break;
        }
    }

    /**
     * isFinish true shows icon_is_finish for that step; false restores the step's select icon
     * rather than its normal one. For example, setStepFinish(2, false) makes step two look current
     * even when checkedStep is 1, because only the icon changes and the label colors are left
     * unchanged. Steps outside 1 to 3 are ignored.
     */
    public void setStepFinish(int step,boolean isFinish){
        switch (step){
            case 1:
                if (isFinish){
                    imgFirst.setImageResource(R.mipmap.icon_is_finish);
                }else {
                    imgFirst.setImageResource(R.mipmap.icon_first_select);
                }
                break;
            case 2:
                if (isFinish){
                    imgSecond.setImageResource(R.mipmap.icon_is_finish);
                }else {
                    imgSecond.setImageResource(R.mipmap.icon_second_select);
                }
                break;
            case 3:
                if (isFinish){
                    imgThird.setImageResource(R.mipmap.icon_is_finish);
                }else {
                    imgThird.setImageResource(R.mipmap.icon_third_select);
                }
                break;
        }

    }
}
