package com.garleria.base.http.fragment;

/**
 * A MultifunctionalFragment that calls onFragmentFirstVisible the first time its view is resumed,
 * not hidden and visible to the user.
 */
public abstract class MultifunctionalLazyLoadFragment extends MultifunctionalFragment {
    private boolean isFirstVisible = true;

    public void onFragmentFirstVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads again when it first shows.
        isFirstVisible = true;
    }

    private void checkFirstVisible() {
        if (isFirstVisible && isResumed() && !isHidden() && getUserVisibleHint()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }
}
