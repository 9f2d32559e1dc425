/*
 * A SmartRefreshLayout subclass that adds nothing of its own; the one-argument constructor passes
 * null attributes to the two-argument one, which calls the library's.
 */
package com.garleria.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The SmartRefreshLayout that layouts of this library name.
 */
public class SmartXRefreshLayout extends SmartRefreshLayout {

    public SmartXRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartXRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
