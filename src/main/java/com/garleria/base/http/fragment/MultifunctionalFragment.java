/*
 * Builds the fragment's view in code as a vertical stack. The stack holds a spacer as tall as the
 * status bar, an action bar slot and a body frame that fills the rest, with the subclass's layout
 * inflated into the body. onCreateView creates every view and clears any status container, so each
 * new view starts bare, and onViewCreated then calls bindViews. setStatusContainer moves the
 * content into a container, and the show methods forward to it only when one is set. The view
 * fields refer to the most recently created view, so the other methods need onCreateView to have
 * run first.
 */
package com.garleria.base.http.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garleria.base.status.IStatusViewContainer;
import com.garleria.base.status.StatusViewContainer;
import com.garleria.base.utils.DisplayUtil;

/**
 * Lays the fragment out as a status bar spacer and an action bar over the content of getResId(),
 * and lets a status container be put around that content. bindViews runs once the view is
 * created and attached to its container.
 */
public abstract class MultifunctionalFragment extends Fragment implements IStatusViewContainer {
    /**
     * Spacer that stands in for the system status bar, so each fragment can set its colour and
     * visibility.
     */
    private View statusBarView;
    private FrameLayout actionBarContainer;
    private FrameLayout bodyView;
    private View contentView;
    private StatusViewContainer statusViewContainer;

    public abstract int getResId();

    public void bindViews(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        statusBarView = new View(getContext());
        // Height is the system status bar height in pixels, or 0 when the platform dimension
        // cannot be found.
        rootView.addView(statusBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getBarHeight(getContext())));
        actionBarContainer = new FrameLayout(getContext());
        rootView.addView(actionBarContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView = new FrameLayout(getContext());
        // Zero height with weight 1 gives the body all the height that the spacer and the action
        // bar leave.
        rootView.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Not attached here; bodyView only supplies the layout params, and the next line adds the
        // view.
        contentView = inflater.inflate(getResId(), bodyView, false);
        bodyView.addView(contentView);
        // A new view starts without a container, so the next install keeps its own listener.
        statusViewContainer = null;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view tree exists, so subclasses can find views and install a status
        // container here.
        bindViews(savedInstanceState);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Moves the content into statusContainer, which replaces the previous container.
     */
    public void setStatusContainer(StatusViewContainer statusContainer) {
        if (statusViewContainer != null) {
            bodyView.removeView(statusViewContainer);
        }
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        statusContainer.setContentView(contentView);
        bodyView.addView(statusContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Replaces the reference, so the show methods now drive this container.
        statusViewContainer = statusContainer;
    }

    /**
     * Null until the first setStatusContainer of the current view.
     */
    @Override
    public StatusViewContainer getStatusViewContainer() {
        return statusViewContainer;
    }

    public void showContent() {
        if (statusViewContainer != null) {
            statusViewContainer.showContent();
        }
    }

    public void showEmpty() {
        if (statusViewContainer != null) {
            statusViewContainer.showEmpty();
        }
    }

    public void setActionBar(View actionBar) {
        actionBarContainer.removeAllViews();
        actionBarContainer.addView(actionBar);
    }

    public void setActionBarBackgroudColor(int color) {
        actionBarContainer.setBackgroundColor(color);
    }

    public void setStatusBarBackgroundColor(int color) {
        // Colours the spacer view, not the window's status bar.
        statusBarView.setBackgroundColor(color);
    }

    public void hideActionBar() {
        // GONE rather than INVISIBLE, so the body grows into the freed height.
        actionBarContainer.setVisibility(View.GONE);
    }

    public void showStatusBar() {
        statusBarView.setVisibility(View.VISIBLE);
    }

    public void hideStatusBar() {
        // GONE lets the action bar and body move up into the spacer's space.
        statusBarView.setVisibility(View.GONE);
    }
}
