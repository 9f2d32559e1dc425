/*
 * Supplies the tab header views for an Indicator, one bold fixed-width TextView per string in the
 * array given at construction.
 */
package com.zaldavo.auction.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleria.base.utils.DisplayUtil;
import com.garleria.base.utils.Utils;
import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.Indicator;

public class CustomTabAdapter extends Indicator.IndicatorAdapter {
    /**
     * Tab titles in display order; the tab count and each label come from this array.
     */
    private String[] tabs;

    public CustomTabAdapter(String[] tabs) {
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given; the cast below requires the inflated layout's root to be
        // a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tab_top, parent, false);
        }
        TextView textView = (TextView) convertView;
        // Width, size and bold style are reapplied on every call so reused views match fresh ones;
        // the width is 90dp converted to pixels.
        textView.setWidth(DisplayUtil.dip2px(Utils.getContext(), 90));
        textView.setText(tabs[position]);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return convertView;
    }
}
