/*
 * Fills RepairHistoryActivity's swipe list field from its view tree and sets it back to null on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class RepairHistoryActivity_ViewBinding implements Unbinder {
    private RepairHistoryActivity target;

    public RepairHistoryActivity_ViewBinding(RepairHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairHistoryActivity_ViewBinding(RepairHistoryActivity target, View source) {
        this.target = target;

        // Fails at bind time if rv_list is absent or is not a SwipeRecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        RepairHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
