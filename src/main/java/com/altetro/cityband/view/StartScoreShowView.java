/*
 * Displays a five-star rating row with a text line describing it. The constructor inflates
 * view_score_start into this layout, looks up the five star images and the text view, reads the
 * initial star count from the `start` XML attribute, and renders it. setStart(int) later replaces
 * the count and renders again through the same path. Rendering first resets every star to the
 * unselected icon and clears the text, then lights stars from the left up to the count and sets
 * the matching satisfaction phrase.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetro.cityband.R;

public class StartScoreShowView extends RelativeLayout {

    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private ImageView ivFour;
    private ImageView ivFive;
    private TextView tvInfo;
    /**
     * Current star count; only 1 to 5 light any star, and any other value leaves all five
     * unselected with empty text.
     */
    private int start;

    public StartScoreShowView(Context context) {
        this(context,null);
    }

    public StartScoreShowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StartScoreShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children directly to this layout (attachToRoot true), so the
        // findViewById calls in init can only find the stars after this line has run.
        LayoutInflater.from(context).inflate(R.layout.view_score_start,this,true);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        ivOne = findViewById(R.id.iv_one);
        ivTwo = findViewById(R.id.iv_two);
        ivThree = findViewById(R.id.iv_three);
        ivFour = findViewById(R.id.iv_four);
        ivFive = findViewById(R.id.iv_five);
        tvInfo = findViewById(R.id.tv_info);

        // Values resolve from the explicit XML attributes first, then from the theme style
        // referenced by defStyleAttr; no default style resource is supplied.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StartScoreShowView, defStyleAttr, 0);
        // When the attribute is absent it reads 0, which shows no stars.
        start = typedArray.getInt(R.styleable.StartScoreShowView_start, 0);
        // Returns the TypedArray to the system pool, so it must not be read after this point.
        typedArray.recycle();
        setStartShow();
    }

    private void setStartShow() {
        // The reset is needed because each case below only sets the selected icon on lit stars;
        // going from 5 to 2 relies on it to turn stars three to five back to normal.
        resetAllViews();
        String info = "";
        // Each case lights stars one through start, so start = 3 selects ivOne to ivThree and
        // leaves ivFour and ivFive normal; values outside 1 to 5 match no case and info stays
        // empty.
        switch (start){
            case 5:
                ivOne.setImageResource(R.mipmap.icon_small_start_select);
                ivTwo.setImageResource(R.mipmap.icon_small_start_select);
                ivThree.setImageResource(R.mipmap.icon_small_start_select);
                ivFour.setImageResource(R.mipmap.icon_small_start_select);
                ivFive.setImageResource(R.mipmap.icon_small_start_select);
                info = "非常满意，无可挑剔";
                break;
            case 4:
                ivOne.setImageResource(R.mipmap.icon_small_start_select);
                ivTwo.setImageResource(R.mipmap.icon_small_start_select);
                ivThree.setImageResource(R.mipmap.icon_small_start_select);
                ivFour.setImageResource(R.mipmap.icon_small_start_select);
                info = "比较满意，仍可改善";
                break;
            case 3:
                ivOne.setImageResource(R.mipmap.icon_small_start_select);
                ivTwo.setImageResource(R.mipmap.icon_small_start_select);
                ivThree.setImageResource(R.mipmap.icon_small_start_select);
                info = "一般，还需改善";
                break;
            case 2:
                ivOne.setImageResource(R.mipmap.icon_small_start_select);
                ivTwo.setImageResource(R.mipmap.icon_small_start_select);
                info = "不满意，比较差";
                break;
            case 1:
                ivOne.setImageResource(R.mipmap.icon_small_start_select);
                info = "非常不满意，各方面都很差";
                break;
        }
        tvInfo.setText(info);
    }

    private void resetAllViews() {
        ivOne.setImageResource(R.mipmap.icon_small_start_normal);
        ivTwo.setImageResource(R.mipmap.icon_small_start_normal);
        ivThree.setImageResource(R.mipmap.icon_small_start_normal);
        ivFour.setImageResource(R.mipmap.icon_small_start_normal);
        ivFive.setImageResource(R.mipmap.icon_small_start_normal);
        tvInfo.setText("");
    }
    /**
     * Re-renders immediately, so the stars and text match the new count as soon as this returns.
     */
    public void setStart(int start){
        this.start = start;
        setStartShow();
    }

    public void setStart(String info){

    }
}
