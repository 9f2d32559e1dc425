/*
 * Shows four news tabs, each backed by its own NewsFragment, in a pager with a scrolling tab
 * indicator, and filters all of them by one shared keyword. initViews builds the fragment list in
 * the same order as the tab titles, gives both to PageIndicatorAdapter, and opens the tab named by
 * the "index" intent extra. The search button and clearing the text field both run onClick, which
 * sends the current text to every fragment's reloadData. The fragment list is only filled in
 * initViews, so onClick needs initViews to have run first.
 */
package com.zaldavo.auction.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.DisplayUtil;
import com.zaldavo.auction.R;
import com.zaldavo.auction.ui.adapter.PageIndicatorAdapter;
import com.zaldavo.auction.ui.fragment.NewsFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻/政策
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.tab_news)
    ScrollIndicatorView tabNews;
    @BindView(R.id.vp_news)
    ViewPager vpNews;
    @BindView(R.id.et_text)
    EditText etText;
    /**
     * Each title both labels a tab and is passed to NewsFragment.newInstance, so a title and its
     * fragment share the same index.
     */
    private final String[] tabs = {"政策支持", "资讯速递", "公司动态", "创业沙龙"};
    private List<Fragment> fragments;

    @Override
    protected void initViews() {
        // Tab to open first; 0, the first tab, when the caller sets no extra.
        int index = getIntent().getIntExtra("index", 0);

        setTitle("新闻");

        tabNews.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(0xff4270ed, 0xff222222)
                .setSize(18, 15));

        tabNews.setScrollBar(new ColorBar(this, 0xff4270ed, DisplayUtil.dip2px(this, 4)));
        // With exactly four pages, a limit of 4 keeps every page's fragment in place instead of
        // destroying pages that scroll out of view.
        vpNews.setOffscreenPageLimit(4);

        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            fragments.add(NewsFragment.newInstance(tabs[i]));
        }

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabNews, vpNews);
        indicatorViewPager.setAdapter(new PageIndicatorAdapter(getSupportFragmentManager(), fragments, tabs));
        // Passing false jumps straight to the starting tab without the scroll animation.
        indicatorViewPager.setCurrentItem(index, false);

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field that has been emptied triggers a reload, so typing does not search
                // on each key; clearing the text reloads every tab with an empty keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    onClick();
                }
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.activity_news;
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        String keyword = etText.getText().toString();
        // The cast holds because initViews adds only NewsFragment instances to this list.
        for (int i = 0; i < fragments.size(); i++) {
            ((NewsFragment) fragments.get(i)).reloadData(keyword);
        }
    }
}
