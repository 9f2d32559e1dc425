/*
 * Hosts the top-level auction screen: a tab strip, a view switcher holding one child page per tab,
 * a search field and a map button. newInstance takes indexes into the fixed tab-name array.
 * initViews maps each index to a title and a child fragment: CompanyActivityFragment for the
 * company-activity name, otherwise an AuctionChildFragment with that index as its from value. Tab
 * selection and setCurrentItem both drive the switcher, and search forwards the query to every
 * child fragment that implements SearchPage.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.DisplayUtil;
import com.garleria.base.utils.Utils;
import com.garleria.library.ChildView;
import com.garleria.library.FragmentChildView;
import com.garleria.library.SwitcherHelper;
import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.SearchPage;
import com.zaldavo.auction.ui.activity.MapActivity;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class AuctionFragment extends BaseFragment {

    @BindView(R.id.tab_auction)
    ScrollIndicatorView tabAuction;
    @BindView(R.id.vs_auction)
    ViewSwitcher vsAuction;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Tab names indexed by the values passed to newInstance; an index outside 0..3 throws
     * ArrayIndexOutOfBoundsException in initViews.
     */
    private final String[] mTabs = {"竞租大厅", "企业活动", "我的报名", "竞租项目"};
    private SwitcherHelper mSwitcherHelper;

    public static AuctionFragment newInstance(int... indexs) {
        Bundle args = new Bundle();
        args.putIntArray("from", indexs);
        AuctionFragment fragment = new AuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        showStatusBar();
        // Stays null when there are no arguments, and then no tabs or pages are added.
        int[] indexs = null;
        if (getArguments() != null) {
            indexs = getArguments().getIntArray("from");
        }

        // The highlight drawable sits behind the tab text and is 12dp smaller than the tab in both
        // width and height.
        DrawableBar drawableBar = new DrawableBar(getContext(), R.drawable.round_border_white_selector, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getHeight(int tabHeight) {
                return tabHeight - DisplayUtil.dip2px(AuctionFragment.this.getContext(), 12);
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth - DisplayUtil.dip2px(AuctionFragment.this.getContext(), 12);
            }
        };
        tabAuction.setScrollBar(drawableBar);

        tabAuction.setOnTransitionListener(new OnTransitionTextListener().setColor(0xffffffff, 0xff222222).setSize(18, 18));
        // This listener is registered before mSwitcherHelper is assigned, so the null check skips
        // any selection callback that arrives before then.
        tabAuction.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                if (mSwitcherHelper != null) {
                    mSwitcherHelper.showAt(select);
                }
            }
        });

        mSwitcherHelper = vsAuction.getSwitcherHelper();
        // Each index becomes one tab and one switcher page in the same order, so tab position i
        // shows page i. For example, newInstance(0, 2) gives the first and third names as titles
        // and two AuctionChildFragment pages with from 0 and from 2.
        if (indexs != null && indexs.length != 0) {
            String[] tabs = new String[indexs.length];
            for (int i = 0; i < indexs.length; i++) {
                tabs[i] = mTabs[indexs[i]];
                // The match is on title text, so this branch fires only for the second entry of
                // mTabs.
                if (TextUtils.equals(mTabs[indexs[i]], "企业活动")) {
                    Fragment fragment = CompanyActivityFragment.newInstance();
                    mSwitcherHelper.addView(fragment, getChildFragmentManager());
                } else {
                    Fragment fragment = AuctionChildFragment.newInstance(indexs[i]);
                    mSwitcherHelper.addView(fragment, getChildFragmentManager());
                }
            }
            tabAuction.setAdapter(new AuctionTabAdapter(tabs));
        }

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Search fires here only when the text becomes empty, passing the empty string to
                // every page; non-empty queries go through the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    // 查询
                    search(s.toString());
                }
            }
        });
    }

    /**
     * Sets the indicator and the switcher directly. mSwitcherHelper is assigned in initViews, so
     * this must not run before that, and index must be within the tabs that were added.
     */
    public void setCurrentItem(int index) {
        tabAuction.setCurrentItem(index);
        mSwitcherHelper.showAt(index);
    }

    @Override
    @OnClick({R.id.iv_map, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_map:
                MapActivity.start(getContext());
                break;
            case R.id.tv_search:
                // 查询
                search(etText.getText().toString());
                break;
        }
    }

    /**
     * Loops over the switcher's current children; pages that are not fragment-backed, or whose
     * fragment is not a SearchPage, are skipped.
     */
    private void search(String value) {
        for (int i = 0; i < mSwitcherHelper.getChildCount(); i++) {
            searchIndex(value, i);
        }
    }

    private void searchIndex(String value, int index) {
        ChildView viewAt = mSwitcherHelper.getViewAt(index);
        if (viewAt instanceof FragmentChildView) {
            Fragment fragment = ((FragmentChildView) viewAt).getFragment();
            if (fragment instanceof SearchPage) {
                ((SearchPage) fragment).search(value);
            }
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_auction;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Indicator adapter over the titles built in initViews; its count equals the number of indexes
     * passed to newInstance.
     */
    private class AuctionTabAdapter extends Indicator.IndicatorAdapter {

        private String[] tabs;

        public AuctionTabAdapter(String[] tabs) {
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates layout_tab_top only when no view is recycled; the cast below assumes the
            // root of that layout is a TextView.
            if (convertView == null) {
                convertView = AuctionFragment.this.getLayoutInflater().inflate(R.layout.layout_tab_top, parent, false);
            }
            TextView textView = (TextView) convertView;
            // Each tab is set to 120dp wide and 18sp text in code, whatever the layout specifies.
            textView.setWidth(DisplayUtil.dip2px(Utils.getContext(), 120));
            textView.setText(tabs[position]);
            textView.setTextSize(18);
            return convertView;
        }
    }
}
