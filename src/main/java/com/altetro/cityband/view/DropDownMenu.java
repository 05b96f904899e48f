/*
 * Builds its layout in two stages: the constructor adds the tab row, a one-pixel divider and a
 * container for the remaining height, and setDropDownMenu then fills them. Tab i and popup child i
 * are paired by index. currentTabPosition, -1 when none is open, is the only open/closed state.
 * closeMenu and switchMenu both go through it, so at most one popup shows at a time.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altetro.cityband.R;

import java.util.List;

/**
 * Filter bar: a row of tabs over the content view. Tapping a tab drops its menu view down over
 * the content with a dim mask; tapping the tab again or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // 44 dp high; e.g. at density 3 that is 132 px.
        addView(tabMenuView, LayoutParams.MATCH_PARENT, dp(44));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        addView(line, LayoutParams.MATCH_PARENT, 1);
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take all the height left after the tab row and
        // divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Call once after construction, since each call adds more tabs and children. popupViews needs
     * at least as many views as tabTexts, because opening tab i shows popup child i.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (String text : tabTexts) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(text);
            tab.setCompoundDrawablePadding(dp(4));
            tab.setOnClickListener(this::switchMenu);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            showTab(tab, false);
        }
        // Children added later draw on top, so the order content, mask, popups puts the open menu
        // above the dim mask, which is above the content.
        containerView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88000000);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View view : popupViews) {
            // Each popup starts hidden; switchMenu shows only the one belonging to the tapped tab.
            view.setVisibility(GONE);
            popupMenuViews.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        containerView.addView(popupMenuViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the text of the open tab; call it before closeMenu.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Does nothing when no tab is open, so the mask's tap and switchMenu can both call it at any
     * time.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            showTab((TextView) tabMenuView.getChildAt(currentTabPosition), false);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(View target) {
        int position = tabMenuView.indexOfChild(target);
        // Tapping the open tab closes it. Tapping another first closes the open one: e.g. with tab
        // 0 open and tab 2 tapped, popup 0 hides, then popup 2 shows.
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTabPosition = position;
        showTab((TextView) target, true);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private void showTab(TextView tab, boolean open) {
        tab.setTextColor(ContextCompat.getColor(getContext(), open ? R.color.colorPrimary : R.color.text_main));
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? R.drawable.image_triangle_up : R.drawable.image_triangle_down, 0);
    }

    /**
     * The cast truncates, so fractional pixel sizes round down.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
