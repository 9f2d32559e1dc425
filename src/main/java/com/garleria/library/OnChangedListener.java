/*
 * Receives a child and its index when a switcher adds, shows, hides or removes it.
 */
package com.garleria.library;

public interface OnChangedListener {
    void onAdd(int index, ChildView addView);

    void onShow(int index, ChildView showView);

    void onHide(int index, ChildView hideView);

    void onRemoved(int index, ChildView removeView);
}
