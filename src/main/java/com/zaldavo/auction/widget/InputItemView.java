package com.zaldavo.auction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavo.auction.R;

/**
 * A labelled input row: title, edit field, and optionally a button (btnText) or an arrow.
 * A row with editable="false" only shows its content and takes every tap itself, so a click
 * listener on the row fires wherever the row is touched.
 */
public class InputItemView extends LinearLayout {

    private EditText etContent;
    private TextView tvBtn;
    private boolean editable;

    public InputItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        inflate(context, R.layout.widget_input_item, this);
        etContent = findViewById(R.id.input_content);
        tvBtn = findViewById(R.id.input_btn);
        // Every row's field has the same id; saved state would hand one row's text to all.
        etContent.setSaveEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputItemView);
        ((TextView) findViewById(R.id.input_title)).setText(a.getString(R.styleable.InputItemView_title));
        etContent.setHint(a.getString(R.styleable.InputItemView_hint));
        etContent.setInputType(a.getInt(R.styleable.InputItemView_inputType, InputType.TYPE_CLASS_TEXT));
        String btnText = a.getString(R.styleable.InputItemView_btnText);
        if (!TextUtils.isEmpty(btnText)) {
            tvBtn.setText(btnText);
            tvBtn.setVisibility(VISIBLE);
        }
        if (a.getBoolean(R.styleable.InputItemView_showArrow, false)) {
            findViewById(R.id.input_arrow).setVisibility(VISIBLE);
        }
        editable = a.getBoolean(R.styleable.InputItemView_editable, true);
        a.recycle();
        if (!editable) {
            etContent.setFocusable(false);
            etContent.setCursorVisible(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !editable || super.onInterceptTouchEvent(ev);
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    public TextView getBtn() {
        return tvBtn;
    }

    public void setOnBtnClickListener(View.OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
    }
}
