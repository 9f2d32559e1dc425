/*
 * Callbacks for refresh, load-more and taps on status views.
 */
package com.garleria.base.widget.swipe;

public interface OnLoadListener {
    void onRefresh();

    void onLoadMore();

    void onErrorClick();

    void onEmptyClick();

    void onTempClick();
}
