package com.zaldavo.auction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldavo.auction.R;

/**
 * An icon over a label. setSelected reaches both children (ViewGroup passes it on), so a selector
 * icon and a colour state list show the selected state.
 */
public class MainTabItemView extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvText;

    public MainTabItemView(Context context) {
        this(context, null);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.widget_main_tab_item, this);
        ivIcon = findViewById(R.id.tab_icon);
        tvText = findViewById(R.id.tab_text);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTabItemView);
        tvText.setText(a.getString(R.styleable.MainTabItemView_title));
        int src = a.getResourceId(R.styleable.MainTabItemView_src, 0);
        a.recycle();
        if (src != 0) {
            setSrc(src);
        }
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setSrc(int drawableRes) {
        ivIcon.setImageResource(drawableRes);
    }

    /**
     * @param colorRes a colour state list (selector) resource
     */
    public void setColor(int colorRes) {
        tvText.setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }
}
