/*
 * Binds EditPwdActivity's three InputItemView fields to their layout views and routes taps on
 * tv_confirm to its no-argument onClick. It keeps that view so unbind can remove the listener;
 * unbind clears the fields and the listener and throws if called again.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class EditPwdActivity_ViewBinding implements Unbinder {
    private EditPwdActivity target;

    private View view7f08028c;

    public EditPwdActivity_ViewBinding(EditPwdActivity target) {
        // Uses the decor view as the root, so the layout must be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
        this.target = target;

        View view;
        target.itemOld = Utils.findRequiredViewAsType(source, R.id.item_old, "field 'itemOld'", InputItemView.class);
        target.itemNew = Utils.findRequiredViewAsType(source, R.id.item_new, "field 'itemNew'", InputItemView.class);
        target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", InputItemView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f08028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped because the target's onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemOld = null;
        target.itemNew = null;
        target.itemCopy = null;

        // Clearing the listener releases its hold on the activity.
        view7f08028c.setOnClickListener(null);
        view7f08028c = null;
    }
}
