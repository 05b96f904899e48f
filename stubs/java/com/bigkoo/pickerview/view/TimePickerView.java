package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Stand-in for Android-PickerView's TimePickerView (not served here): year..second wheels in the layout's "timepicker" container. */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        ViewGroup box = (ViewGroup) findByName("timepicker");
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            NumberPicker wheel = newWheel();
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> select(field, newVal));
            box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        refresh();
    }

    private static int offset(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    private void select(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            value = Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        selected.set(Calendar.DAY_OF_MONTH, value);
        refresh();
    }

    /** Keeps the selection within the range and each wheel within what the wheels above allow. */
    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : selected.getActualMinimum(f);
            int max = Math.max(min, atEnd ? end.get(f) : selected.getActualMaximum(f));
            String[] names = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                names[v - min] = (v + offset(f)) + options.labels[i];
            }
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setDisplayedValues(names);
            wheel.setValue(selected.get(f));
            atStart &= selected.get(f) == start.get(f);
            atEnd &= selected.get(f) == end.get(f);
        }
    }

    @Override
    public void show() {
        refresh();
        super.show();
    }

    /** Hands the chosen date to the select listener. */
    public void returnData() {
        // Unlike the library's picker, which skips a missing select listener and passes the view
        // that opened the picker, this stub calls the listener without a null check and always
        // hands it the root view.
        options.timeSelectListener.onTimeSelect(selected.getTime(), root);
    }
}
