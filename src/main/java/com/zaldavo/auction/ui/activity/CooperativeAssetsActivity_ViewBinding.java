/*
 * Connects CooperativeAssetsActivity's annotated fields and its onClick handler to the views of
 * its layout, and undoes that connection in unbind. The constructor finds each view under a root
 * view and stores it in the activity's fields. For the six clickable views it attaches a listener
 * that forwards to target.onClick and keeps a reference to each view so unbind can detach the
 * listener later. unbind may run only once; a second call throws.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class CooperativeAssetsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private CooperativeAssetsActivity target;

    /**
     * Clickable views are kept here, apart from the activity's fields, so unbind can reach them to
     * remove their listeners.
     */
    private View view7f08027a;

    private View view7f08027b;

    private View view7f08027c;

    private View view7f0800ca;

    private View view7f0802bf;

    private View view7f080145;

    public CooperativeAssetsActivity_ViewBinding(CooperativeAssetsActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole view
        // tree; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CooperativeAssetsActivity_ViewBinding(final CooperativeAssetsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the given description if the id is absent or the view has
        // another type, so a layout change that drops or retypes one of these views fails here at
        // startup.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        view7f08027a = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once. The tapped view is passed on so onClick can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        view7f08027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        view7f08027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
        target.rvDialog = Utils.findRequiredViewAsType(source, R.id.rv_dialog, "field 'rvDialog'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_cover, "field 'flCover' and method 'onClick'");
        target.flCover = Utils.castView(view, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
        view7f0800ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_search and iv_map have no activity field; the view reference kept here is the only
        // way unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view7f0802bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'onClick'");
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CooperativeAssetsActivity target = this.target;
        // Fails at once on a second call instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etText = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.rvList = null;
        target.rvDialog = null;
        target.flCover = null;

        // Removing each listener drops its reference to the activity, because every listener
        // captures target.
        view7f08027a.setOnClickListener(null);
        view7f08027a = null;
        view7f08027b.setOnClickListener(null);
        view7f08027b = null;
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
        view7f0800ca.setOnClickListener(null);
        view7f0800ca = null;
        view7f0802bf.setOnClickListener(null);
        view7f0802bf = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
    }
}
