/*
 * Inflates its title and content views into itself and fills them from the XML attributes. When
 * editable is false, it turns the content into a display-only field. onInterceptTouchEvent then
 * decides whether touches reach the EditText or stay with the row, and the setters and getters
 * work on the content EditText directly.
 */
package com.altetro.cityband.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetro.cityband.R;

/**
 * Labelled row: a title on the left and its content on the right. The content is typed in only
 * when app:editable is true; otherwise it is shown, and a tap goes to the row's own click listener.
 */
public class SuperTextView extends LinearLayout {

    private TextView tvTitle;
    private EditText etContent;
    private boolean editable;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true makes the inflated views children of this row, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_super_text, this, true);
        tvTitle = findViewById(R.id.tv_super_title);
        etContent = findViewById(R.id.et_super_content);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SuperTextView, 0, 0);
        tvTitle.setText(typedArray.getString(R.styleable.SuperTextView_title));
        // An attribute left out of the XML gives null here, which shows as empty text.
        etContent.setText(typedArray.getString(R.styleable.SuperTextView_content));
        etContent.setHint(typedArray.getString(R.styleable.SuperTextView_hint));
        editable = typedArray.getBoolean(R.styleable.SuperTextView_editable, false);
        // A TypedArray must be recycled once read.
        typedArray.recycle();
        if (!editable) {
            // No key listener blocks typing, and turning focus off keeps the keyboard away; code
            // can still set the text.
            etContent.setKeyListener(null);
            etContent.setFocusable(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not editable, every touch is taken by the row itself, so its own click listener
        // fires instead of the EditText's.
        return !editable || super.onInterceptTouchEvent(ev);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public boolean isContentEmpty() {
        return TextUtils.isEmpty(etContent.getText());
    }

    /**
     * Each call adds another watcher, and earlier listeners stay attached.
     */
    public void setTextChangeListener(TextChangeListener listener) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    public interface TextChangeListener {
        void afterTextChanged(Editable s);
    }
}
