/*
 * Wires TicketInfoActivity's list, radio group, six input items and six dividers from the layout
 * into its fields. It also attaches debounced click listeners on iiv_6 and tv_confirm that call
 * the activity's onClick. unbind nulls those fields and removes both listeners.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class TicketInfoActivity_ViewBinding implements Unbinder {
    private TicketInfoActivity target;

    /**
     * Held only so that unbind can detach the click listeners set in the constructor.
     */
    private View iiv6View;
    private View tvConfirmView;

    public TicketInfoActivity_ViewBinding(TicketInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketInfoActivity_ViewBinding(final TicketInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.iiv1 = Utils.findRequiredViewAsType(source, R.id.iiv_1, "field 'iiv1'", InputItemView.class);
        target.iiv2 = Utils.findRequiredViewAsType(source, R.id.iiv_2, "field 'iiv2'", InputItemView.class);
        target.iiv3 = Utils.findRequiredViewAsType(source, R.id.iiv_3, "field 'iiv3'", InputItemView.class);
        target.iiv4 = Utils.findRequiredViewAsType(source, R.id.iiv_4, "field 'iiv4'", InputItemView.class);
        target.iiv5 = Utils.findRequiredViewAsType(source, R.id.iiv_5, "field 'iiv5'", InputItemView.class);
        // iiv_6 serves as both a field and a click source. It is looked up once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.iiv_6, "field 'iiv6' and method 'onClick'");
        target.iiv6 = Utils.castView(view, R.id.iiv_6, "field 'iiv6'", InputItemView.class);
        iiv6View = view;
        // The debouncing listener forwards the clicked view so that onClick can tell iiv_6 from
        // tv_confirm by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
        target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
        target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
        target.v4 = Utils.findRequiredView(source, R.id.v_4, "field 'v4'");
        target.v5 = Utils.findRequiredView(source, R.id.v_5, "field 'v5'");
        target.v6 = Utils.findRequiredView(source, R.id.v_6, "field 'v6'");
        // tv_confirm has no field, only a click handler, so its view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TicketInfoActivity target = this.target;
        // Binding can be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.radioGroup = null;
        target.iiv1 = null;
        target.iiv2 = null;
        target.iiv3 = null;
        target.iiv4 = null;
        target.iiv5 = null;
        target.iiv6 = null;
        target.v1 = null;
        target.v2 = null;
        target.v3 = null;
        target.v4 = null;
        target.v5 = null;
        target.v6 = null;

        // Removing the listeners drops their captured reference to the activity.
        iiv6View.setOnClickListener(null);
        iiv6View = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
