package com.altetro.cityband.interfaces;

import android.app.AlertDialog;
import android.widget.TextView;

public interface DialogListener {
    /**
     * Gives the caller the built dialog and its cancel and confirm text views to wire up.
     */
    void dialogCallBack(AlertDialog dialog, TextView cancelTxt, TextView confirmTxt);
}
