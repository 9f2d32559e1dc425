/*
 * Holds one process-wide flag, true by default, for showing status views; the image setters take a
 * resource id and store nothing.
 */
package com.garleria.base.manager;

public class StatusViewManager {
    private static boolean mIsShowStatusView = true;//默认显示状态view

    public static void setIsShowStatusView(boolean isShowStatusView) {
        mIsShowStatusView = isShowStatusView;
    }

    public static boolean isShowStatusView() {
        return mIsShowStatusView;
    }


    public static void setEmptyImage(int resId) {
    }
    public static void setErrorImage(int resId) {
    }
}
