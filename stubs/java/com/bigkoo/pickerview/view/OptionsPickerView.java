package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** Stand-in for Android-PickerView's OptionsPickerView (not served here): one wheel of options in the layout's "optionspicker" container. */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = newWheel();
        ((ViewGroup) findByName("optionspicker")).addView(wheel,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = (TextView) findByName("tvTitle");
        if (title != null && options.titleText != null) {
            title.setText(options.titleText);
        }
    }

    public void setPicker(List<String> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setValue(0);
    }

    /** Hands the chosen index to the select listener. */
    public void returnData() {
        // options2 and options3 are always 0 in this stub, which has one wheel, whereas the
        // library reports the index of each linked wheel.
        options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, root);
    }
}
