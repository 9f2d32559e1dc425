package com.garleria.base.widget.swipe;

/**
 * Refresh and load-more do nothing unless overridden; taps on the error, empty and temp views all
 * request again through onReRequest.
 */
public abstract class OnSimpleLoadListener implements OnLoadListener {
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onErrorClick() {
        onReRequest();
    }

    @Override
    public void onEmptyClick() {
        onReRequest();
    }

    @Override
    public void onTempClick() {
        onReRequest();
    }

    protected abstract void onReRequest();
}
