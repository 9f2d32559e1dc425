/*
 * Connects NewsActivity's view fields and its search click to the layout through ButterKnife's
 * Utils lookups, and disconnects them again. The constructor fills tabNews, vpNews and etText from
 * a root view and routes tv_search clicks to target.onClick(). unbind clears everything once, and
 * a second call throws.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View searchView;

    public NewsActivity_ViewBinding(NewsActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        target.tabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabNews'", ScrollIndicatorView.class);
        target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        View viewRequired = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView = viewRequired;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not reload the
        // fragments twice.
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNews = null;
        target.vpNews = null;
        target.etText = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
