// Stand-in for shizhefei ViewPagerIndicator (not served): ScrollBar, the view an Indicator draws at its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    /**
     * Where the bar sits on the tab (the library's spelling): at the bottom, or centred behind the tab.
     */
    enum Gravity {
        BOTTOM, CENTENT_BACKGROUND
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();
}
