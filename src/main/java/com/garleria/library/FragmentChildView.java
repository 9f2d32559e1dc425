package com.garleria.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment added to a ViewSwitcher through the given FragmentManager.
 */
public class FragmentChildView implements ChildView {
    private final Fragment fragment;
    private final FragmentManager fragmentManager;

    public FragmentChildView(Fragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void show() {
        commit(fragmentManager.beginTransaction().show(fragment));
    }

    @Override
    public void hide() {
        commit(fragmentManager.beginTransaction().hide(fragment));
    }

    /**
     * Runs the transaction at once. While the same manager is already executing (a fragment that
     * adds children to its own manager from its view creation), it is queued instead, and that
     * manager runs it before it returns.
     */
    static void commit(FragmentTransaction transaction) {
        try {
            transaction.commitNow();
        } catch (IllegalStateException e) {
            transaction.commit();
        }
    }
}
