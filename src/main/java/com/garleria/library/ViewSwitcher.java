package com.garleria.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container whose children (fragments) are switched through its SwitcherHelper. It needs an id.
 */
public class ViewSwitcher extends FrameLayout {
    private SwitcherHelper switcherHelper;

    public ViewSwitcher(Context context) {
        this(context, null);
    }

    public ViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitcherHelper getSwitcherHelper() {
        if (switcherHelper == null) {
            switcherHelper = new SwitcherHelper(this);
        }
        return switcherHelper;
    }
}
