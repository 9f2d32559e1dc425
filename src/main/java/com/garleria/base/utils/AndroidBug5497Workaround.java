/*
 * Resizes an activity's content view whenever the window's visible height changes, such as when
 * the soft keyboard opens or closes. assistActivity creates an instance whose constructor
 * registers a global layout listener on the first child of the activity's content FrameLayout.
 * That listener is the only thing keeping the instance reachable. On each layout pass,
 * possiblyResizeChildOfContent compares the visible height with the last one seen. Only on a
 * change does it rewrite the child's LayoutParams height, request layout and forward the event to
 * the caller's optional listener.
 */
package com.garleria.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        new AndroidBug5497Workaround(activity, listener);
    }

    /**
     * The content FrameLayout must already have a child, and that child's layout params must be
     * FrameLayout.LayoutParams, or the cast fails.
     */
    private AndroidBug5497Workaround(Activity activity, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent(activity, listener);
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams)
                mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // usableHeightPrevious starts at 0, so the first layout pass with a non-zero visible
        // height always resizes.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            //根视图的高度
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            // Example: root 2000 px and visible 1200 px give a difference of 800, which is above
            // 500. The keyboard branch then sets the height to 1200 plus the bar height. Visible
            // 1950 px gives a difference of 50, so the height becomes 2000 minus the navigation
            // bar height.
            int heightDifference = rootViewHeight - usableHeightNow;
            //如果高度差大于根视图的1/4则是键盘弹出
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = rootViewHeight - heightDifference + DisplayUtil.getBarHeight(Utils.getContext());
            } else {
                // keyboard probably just became hidden
                int navHeight = 0;
                boolean isNav = DisplayUtil.isShowNav(activity);
                if(isNav){
                //判断当前Navigation Bar是否显示 ? 获取Navigation Bar Height : 0
                    navHeight = DisplayUtil.getNavigationBarHeight(activity);
                }
                frameLayoutParams.height = rootViewHeight - navHeight;
            }

            // requestLayout triggers another layout pass. Because the visible frame is unchanged,
            // that pass then sees an equal height and does nothing.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;

            // The caller's listener is told only when the height changed, not on every layout
            // pass.
            if (null != listener) {
                listener.onGlobalLayout();
            }
        }
    }

    /**
     * 计算mChildOfContent可见区域的高度
     */
    private int computeUsableHeight() {
        // The visible display frame excludes the window areas covered by system decorations such
        // as the keyboard, so its top-to-bottom span is the usable height.
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
