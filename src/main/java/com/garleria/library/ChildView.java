package com.garleria.library;

/**
 * One child of a SwitcherHelper: it can be shown and hidden.
 */
public interface ChildView {
    void show();

    void hide();
}
