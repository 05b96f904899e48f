package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Stand-in for Android-PickerView's BasePickerView (not served here): the app's layout in a bottom dialog. */
public class BasePickerView {

    protected final PickerOptions options;
    protected final View root;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        root = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the alpha of backgroundId is used, as the dim amount, so its colour channels are
        // ignored, unlike the library, which paints with the whole colour.
        window.setDimAmount(Color.alpha(options.backgroundId) / 255f);
        options.customListener.customLayout(root);
    }

    /** The view of the layout with this id name, or null. */
    protected View findByName(String idName) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(root.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text size takes effect only from API 29, where NumberPicker.setTextSize exists; the
        // library's wheels apply it on every version.
        if (options.textSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
                    root.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void show(boolean withDialog) {
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
