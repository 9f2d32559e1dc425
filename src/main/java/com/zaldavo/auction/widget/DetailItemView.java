/*
 * Inflates a label and a value text into a horizontal row. The label is read once from the XML
 * title attribute, and the value is set from code through setDesc.
 */
package com.zaldavo.auction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavo.auction.R;

/**
 * One line of the bidding details: the label from app:title, the value from setDesc.
 */
public class DetailItemView extends LinearLayout {

    private TextView tvDesc;

    public DetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as root attaches the layout's children to the row, which is why both
        // texts can be found with findViewById on this view.
        inflate(context, R.layout.widget_detail_item, this);
        tvDesc = findViewById(R.id.detail_desc);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView);
        ((TextView) findViewById(R.id.detail_title)).setText(a.getString(R.styleable.DetailItemView_title));
        // Recycled right after its single read; its values must not be read after this.
        a.recycle();
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
    }
}
