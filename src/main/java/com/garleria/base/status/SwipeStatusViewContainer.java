/*
 * Extends the base container by handing it the refresh layout through wrapContent. The base class
 * then shows and hides the refresh layout as one child while the user's view scrolls inside it. A
 * fourth status view is added for network errors, and its text is kept the same as the error
 * view's. The end of a refresh or load-more is tied to showContent. The listener may be set at any
 * time after construction, because each callback reads the field when it fires.
 */
package com.garleria.base.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.base.widget.swipe.OnLoadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A status container whose content sits in a SmartRefreshLayout. Pull-to-refresh, load-more and
 * taps on the error, empty and network-error ("temp") views go to the OnLoadListener. Refresh and
 * load-more are off until enabled.
 */
public class SwipeStatusViewContainer extends StatusViewContainer {
    /**
     * The single child that stands for the content in the base class; every wrapped view goes into
     * this same layout.
     */
    private final SmartRefreshLayout refreshLayout;
    private final TextView tempView;
    private OnLoadListener onLoadListener;

    public SwipeStatusViewContainer(Context context) {
        super(context);
        refreshLayout = new SmartRefreshLayout(context);
        // The null checks make refresh and load-more gestures do nothing until a listener is set.
        refreshLayout.setOnRefreshListener(layout -> {
            if (onLoadListener != null) {
                onLoadListener.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (onLoadListener != null) {
                onLoadListener.onLoadMore();
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Created after the base views with the same default error text, and hidden like them
        // until shown.
        tempView = addStatusText(errorView.getText().toString());
        errorView.setOnClickListener(v -> {
            if (onLoadListener != null) {
                onLoadListener.onErrorClick();
            }
        });
        emptyView.setOnClickListener(v -> {
            if (onLoadListener != null) {
                onLoadListener.onEmptyClick();
            }
        });
        tempView.setOnClickListener(v -> {
            if (onLoadListener != null) {
                onLoadListener.onTempClick();
            }
        });
    }

    @Override
    protected View wrapContent(View view) {
        // Puts the caller's view inside the refresh layout, which the base class then adds as its
        // content child.
        refreshLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return refreshLayout;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public OnLoadListener getOnLoadListener() {
        return onLoadListener;
    }

    /**
     * Showing the content also ends a running refresh or load-more.
     */
    @Override
    public void showContent() {
        super.showContent();
        // Showing the content means data arrived, so any pull or load-more spinner is stopped as
        // well.
        loadComplete();
    }

    public void showNetWorkError() {
        show(tempView);
    }

    @Override
    public void setErrorText(String errorText) {
        super.setErrorText(errorText);
        // Keeps the network error view's text the same as the error view's.
        tempView.setText(errorText);
    }

    public void loadComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void finishLoadMoreWithNoMoreData() {
        // Ends load-more and marks that no more data exists, until resetNoMoreData clears that
        // mark.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void resetNoMoreData() {
        refreshLayout.setNoMoreData(false);
    }

    public void setEnableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }
}
