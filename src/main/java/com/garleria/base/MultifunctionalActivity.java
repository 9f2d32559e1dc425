/*
 * Builds the activity's view tree in code. It is a vertical LinearLayout with an action bar slot
 * of wrapped height on top and a body frame below that takes the remaining height, and the
 * subclass's layout is inflated into that body. Later calls swap or colour the action bar, colour
 * the window's status bar, or move the content into a status container whose content and empty
 * states the show methods forward to. Every view field is assigned in onCreate, so the other
 * methods must not be called before it has run.
 */
package com.garleria.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garleria.base.status.IStatusViewContainer;
import com.garleria.base.status.StatusViewContainer;

/**
 * Lays the screen out as an action bar over the content of getResId(), and lets a status
 * container be put around that content. bindViews runs from onCreate once the content exists.
 */
public abstract class MultifunctionalActivity extends AppCompatActivity implements IStatusViewContainer {
    /**
     * Holds the view passed to setActionBar; it stays empty, with no height of its own, until one
     * is set.
     */
    private FrameLayout actionBarContainer;
    private FrameLayout bodyView;
    /**
     * The inflated layout; it stays the same object when a status container wraps it, and only its
     * parent changes.
     */
    private View contentView;
    private StatusViewContainer statusViewContainer;

    public abstract int getResId();

    public void bindViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen shows its own action bar, never the window's.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rootView = new LinearLayout(this);
        rootView.setOrientation(LinearLayout.VERTICAL);
        actionBarContainer = new FrameLayout(this);
        rootView.addView(actionBarContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bodyView = new FrameLayout(this);
        // Height 0 with weight 1 lets the body fill whatever height the action bar leaves.
        rootView.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // With attachToRoot false, bodyView only supplies the layout params, and the next line
        // adds the view explicitly.
        contentView = getLayoutInflater().inflate(getResId(), bodyView, false);
        bodyView.addView(contentView);
        setContentView(rootView);
        // Runs after setContentView, so subclasses can find views and call setActionBar or
        // setStatusContainer here.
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
        statusViewContainer = statusContainer;
    }

    /**
     * Null until the first setStatusContainer.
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

    public void setActionBarBackgroundColor(int color) {
        actionBarContainer.setBackgroundColor(color);
    }

    /**
     * This changes the window's status bar itself, since this screen has no spacer view for it.
     */
    public void setStatusBarBackgroundColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void showActionBar() {
        actionBarContainer.setVisibility(View.VISIBLE);
    }

    public void hideActionBar() {
        actionBarContainer.setVisibility(View.GONE);
    }
}
