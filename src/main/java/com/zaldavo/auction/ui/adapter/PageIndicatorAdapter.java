/*
 * Feeds an indicator pager. The page count and the page fragments come from the fragment list, and
 * each tab is a centred TextView showing the title at the same index. A tab view is reused when
 * the indicator passes one back.
 */
package com.zaldavo.auction.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleria.base.utils.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

/**
 * One page per fragment, with one TextView tab per title; titles must be as many as fragments.
 */
public class PageIndicatorAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public PageIndicatorAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Only a new tab is built and styled here; a reused one already has its gravity and
        // padding.
        if (convertView == null) {
            TextView textView = new TextView(container.getContext());
            textView.setGravity(Gravity.CENTER);
            // 12dp converted to pixels: for example, 36px at a screen density of 3.
            int padding = DisplayUtil.dip2px(container.getContext(), 12);
            textView.setPadding(padding, 0, padding, 0);
            convertView = textView;
        }
        ((TextView) convertView).setText(titles[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
