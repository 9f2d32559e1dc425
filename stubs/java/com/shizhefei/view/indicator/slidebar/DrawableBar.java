// Stand-in for shizhefei ViewPagerIndicator (not served): DrawableBar, a drawable at the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

public class DrawableBar implements ScrollBar {
    private final View view;
    private final Gravity gravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        view = new View(context);
        view.setBackgroundResource(drawableId);
        this.gravity = gravity;
    }

    /**
     * The drawable's own height, or the tab's when it has none.
     */
    @Override
    public int getHeight(int tabHeight) {
        int height = view.getBackground().getIntrinsicHeight();
        return height > 0 ? height : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        int width = view.getBackground().getIntrinsicWidth();
        return width > 0 ? width : tabWidth;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
