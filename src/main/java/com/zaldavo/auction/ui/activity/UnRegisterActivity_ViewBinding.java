/*
 * Binds UnRegisterActivity's phone and code input items and its register text view from the
 * layout. It also attaches a debounced click listener on the register view that calls the
 * activity's no-argument onClick. unbind nulls the fields and detaches that listener.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class UnRegisterActivity_ViewBinding implements Unbinder {
    private UnRegisterActivity target;

    private View tvRegisterView;

    public UnRegisterActivity_ViewBinding(UnRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnRegisterActivity_ViewBinding(final UnRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
        target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", InputItemView.class);
        // The register view is both a field and a click source, so it is found once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UnRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPhone = null;
        target.itemCode = null;
        target.tvRegister = null;

        // Detaching the listener releases its captured reference to the activity.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
