package com.zaldavo.auction.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An entry of the home grid: icon over label, from app:src and app:title.
 */
public class HomeItemView extends MainTabItemView {

    public HomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
