/*
 * Binds TicketHistoryActivity's swipe list view into its rvTicket field and clears that field on
 * unbind. The activity-only constructor uses the window's decor view as the root for the lookup.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class TicketHistoryActivity_ViewBinding implements Unbinder {
    private TicketHistoryActivity target;

    public TicketHistoryActivity_ViewBinding(TicketHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketHistoryActivity_ViewBinding(TicketHistoryActivity target, View source) {
        this.target = target;

        target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'rvTicket'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        TicketHistoryActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTicket = null;
    }
}
