/*
 * Connects OrganizationChartActivity's list and search field to the layout and routes tv_search
 * clicks to its onClick(), using ButterKnife's Utils lookups. unbind must run only once: it clears
 * the fields and the click listener, and a second call throws.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class OrganizationChartActivity_ViewBinding implements Unbinder {
    private OrganizationChartActivity target;

    private View searchView;

    public OrganizationChartActivity_ViewBinding(OrganizationChartActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationChartActivity_ViewBinding(final OrganizationChartActivity target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing or has a different view type, naming
        // the field in the message.
        target.rvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rvChart'", SwipeRecyclerView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        View viewRequired = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView = viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrganizationChartActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChart = null;
        target.etText = null;

        // Detaching the listener releases the activity held by the anonymous listener.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
