/*
 * Wraps a RecyclerView in a SwipeStatusViewContainer that fills this FrameLayout, with both
 * pull-to-refresh and load-more switched on at construction. The listener, the loading, content
 * and empty states, and the load-complete and no-more-data calls all forward straight to the
 * container. Callers reach the list itself through getRecyclerView to set its adapter and layout
 * manager, and the container through getStatusViewContainer for anything not forwarded here.
 */
package com.garleria.base.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garleria.base.status.SwipeStatusViewContainer;

/**
 * A RecyclerView inside a SwipeStatusViewContainer with pull-to-refresh and load-more on.
 */
public class SwipeRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final SwipeStatusViewContainer statusViewContainer;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        statusViewContainer = new SwipeStatusViewContainer(context);
        // The RecyclerView is given to the container as its content instead of being added to this
        // layout, so it lives inside the container.
        statusViewContainer.setContentView(recyclerView);
        statusViewContainer.setEnableRefresh(true);
        statusViewContainer.setEnableLoadMore(true);
        // The container is the only child added here and fills this layout in both directions.
        addView(statusViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeStatusViewContainer getStatusViewContainer() {
        return statusViewContainer;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        statusViewContainer.setOnLoadListener(onLoadListener);
    }

    public void showLoading() {
        statusViewContainer.showLoading();
    }

    public void showContent() {
        statusViewContainer.showContent();
    }

    public void showEmpty() {
        statusViewContainer.showEmpty();
    }

    public void loadComplete() {
        statusViewContainer.loadComplete();
    }

    public void finishLoadMoreWithNoMoreData() {
        statusViewContainer.finishLoadMoreWithNoMoreData();
    }

    public void resetNoMoreData() {
        statusViewContainer.resetNoMoreData();
    }
}
