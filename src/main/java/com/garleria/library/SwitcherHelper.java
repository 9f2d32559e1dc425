package com.garleria.library;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the children of one ViewSwitcher. Every child is attached when it is added, so its views
 * exist as soon as the host's views do; only the current one is shown. Index 0 is current at
 * first.
 */
public class SwitcherHelper {
    private final ViewGroup container;
    private final List<ChildView> children = new ArrayList<>();
    private int currentIndex = 0;
    private OnChangedListener onChangedListener;

    public SwitcherHelper(ViewGroup container) {
        this.container = container;
    }

    public void addView(Fragment fragment, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(container.getId(), fragment);
        if (!children.isEmpty()) {
            transaction.hide(fragment);
        }
        FragmentChildView.commit(transaction);
        FragmentChildView childView = new FragmentChildView(fragment, fragmentManager);
        children.add(childView);
        if (onChangedListener != null) {
            onChangedListener.onAdd(children.size() - 1, childView);
        }
    }

    /**
     * Hides the current child and shows the one at index; showing the current one does nothing.
     */
    public void showAt(int index) {
        if (index == currentIndex) {
            return;
        }
        ChildView hideView = children.get(currentIndex);
        ChildView showView = children.get(index);
        hideView.hide();
        showView.show();
        int hideIndex = currentIndex;
        currentIndex = index;
        if (onChangedListener != null) {
            onChangedListener.onHide(hideIndex, hideView);
            onChangedListener.onShow(index, showView);
        }
    }

    public ChildView getViewAt(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }
}
