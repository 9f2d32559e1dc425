package com.garleria.base.status;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garleria.base.manager.StatusViewManager;

/**
 * Holds one content view and shows either it or one of the loading, empty and error views over
 * its place. When StatusViewManager says not to show status views, loading leaves the content in
 * view (the requests show their own progress); empty and error always show, as they are what a
 * tap reloads from.
 */
public class StatusViewContainer extends FrameLayout {
    private View content;
    protected final View loadingView;
    protected final TextView emptyView;
    protected final TextView errorView;

    public StatusViewContainer(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = addStatusText("暂无数据");
        errorView = addStatusText("加载数据失败，点击刷新一下");
    }

    protected TextView addStatusText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Puts view in place of the previous content and shows it.
     */
    public void setContentView(View view) {
        if (content != null) {
            removeView(content);
        }
        content = wrapContent(view);
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    /**
     * The child that stands for the content view in this container.
     */
    protected View wrapContent(View view) {
        return view;
    }

    public void showLoading() {
        if (StatusViewManager.isShowStatusView()) {
            show(loadingView);
        }
    }

    public void showContent() {
        show(content);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void setErrorText(String errorText) {
        errorView.setText(errorText);
    }

    protected void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
