/*
 * Connects HomeFragment's layout to its fields and click handler. The constructor looks up the
 * banner, the message label and the news tile by id and stores them in the fragment. It then gives
 * each of the thirteen clickable views a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps each view in a field of its own. unbind uses those fields to detach
 * every listener and clears the fragment's view fields. It may run once; a second call throws.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.HomeItemView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * One field per clickable view, held only so unbind can remove its listener and drop the
     * reference.
     */
    private View view7f080122;
    private View view7f08016b;
    private View view7f080165;
    private View view7f080100;
    private View view7f080104;
    private View view7f08011d;
    private View view7f080111;
    private View view7f080101;
    private View view7f08012e;
    private View view7f08011b;
    private View view7f080125;
    private View view7f08012b;
    private View view7f08010f;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted description names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // item_news is both a bound field and a click target. It is found once as a plain View,
        // cast to HomeItemView for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.item_news, "field 'itemNews' and method 'onClick'");
        target.itemNews = Utils.castView(view, R.id.item_news, "field 'itemNews'", HomeItemView.class);
        view7f080122 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views take clicks only: no fragment field, just a lookup and the same
        // forwarding listener. The description names the method for the error message.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view7f08016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
        view7f080165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_announcement_hall, "method 'onClick'");
        view7f080100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_assets_under_auction, "method 'onClick'");
        view7f080104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_rank, "method 'onClick'");
        view7f08011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_cooperative_assets, "method 'onClick'");
        view7f080111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_assets_map, "method 'onClick'");
        view7f080101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_release_cooperation, "method 'onClick'");
        view7f08012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_assets, "method 'onClick'");
        view7f08011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_online_payment, "method 'onClick'");
        view7f080125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_property_repair, "method 'onClick'");
        view7f08012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_contact_customer_service, "method 'onClick'");
        view7f08010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The target is read into a local and the field is nulled first, so a second unbind throws
        // IllegalStateException instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the old view tree be collected while the
        // fragment instance lives on.
        target.banner = null;
        target.tvMessage = null;
        target.itemNews = null;

        // Detaching each listener breaks the reference from the view back to the fragment. The
        // order of these pairs does not matter.
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
        view7f08016b.setOnClickListener(null);
        view7f08016b = null;
        view7f080165.setOnClickListener(null);
        view7f080165 = null;
        view7f080100.setOnClickListener(null);
        view7f080100 = null;
        view7f080104.setOnClickListener(null);
        view7f080104 = null;
        view7f08011d.setOnClickListener(null);
        view7f08011d = null;
        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f080101.setOnClickListener(null);
        view7f080101 = null;
        view7f08012e.setOnClickListener(null);
        view7f08012e = null;
        view7f08011b.setOnClickListener(null);
        view7f08011b = null;
        view7f080125.setOnClickListener(null);
        view7f080125 = null;
        view7f08012b.setOnClickListener(null);
        view7f08012b = null;
        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
    }
}
