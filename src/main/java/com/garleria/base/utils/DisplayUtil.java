/*
 * Static helpers for screen size, system bar heights, the soft keyboard and dp-to-pixel
 * conversion. Bar heights come from the platform's own dimension resources, looked up by name.
 */
package com.garleria.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtil {

    /**
     * Height of the status bar in pixels.
     */
    public static int getBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * True when a navigation bar takes part of the screen.
     */
    public static boolean isShowNav(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // The real size includes the system decorations and the usable size leaves them out, so a
        // difference on either axis is read as a navigation bar; in landscape the bar may shorten
        // the width instead of the height.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimension(activity, "navigation_bar_height");
    }

    private static int getSystemDimension(Context context, String name) {
        // getIdentifier returns 0 when no such platform dimen exists, and in that case the method
        // reports 0 pixels.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // There is nothing to hide when no view has focus, and the window token is taken from the
        // focused view.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, and adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
