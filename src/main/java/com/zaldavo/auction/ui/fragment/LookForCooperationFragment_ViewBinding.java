/*
 * Binds LookForCooperationFragment's four input views and the description field, and wires the
 * three add-image views and the confirm button to its onClick through debouncing listeners. Each
 * clickable view is kept in a field so unbind can detach it. unbind clears the fragment's fields
 * and listeners once; calling it again throws IllegalStateException.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class LookForCooperationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which marks the bindings as cleared.
     */
    private LookForCooperationFragment target;

    /**
     * The four clickable views, held only so unbind can remove their listeners.
     */
    private View view7f080139;
    private View view7f08013a;
    private View view7f08013b;
    private View view7f08028c;

    public LookForCooperationFragment_ViewBinding(final LookForCooperationFragment target, View source) {
        this.target = target;

        View view;
        // Input views are found by id and stored directly in the fragment. A missing id or wrong
        // type fails here, before any click can reach submit.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
        target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", InputItemView.class);
        target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.itemMail = Utils.findRequiredViewAsType(source, R.id.item_mail, "field 'itemMail'", InputItemView.class);
        // Click-only views get no fragment field. Each one forwards to onClick, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.iv_add_1, "method 'onClick'");
        view7f080139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_2, "method 'onClick'");
        view7f08013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_3, "method 'onClick'");
        view7f08013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f08028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LookForCooperationFragment target = this.target;
        // Nulling the field right after the check makes a repeated unbind fail instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemCompany = null;
        target.itemPhone = null;
        target.etContent = null;
        target.itemMail = null;

        // Removing each listener drops the view's reference back to the fragment before the view
        // field itself is cleared.
        view7f080139.setOnClickListener(null);
        view7f080139 = null;
        view7f08013a.setOnClickListener(null);
        view7f08013a = null;
        view7f08013b.setOnClickListener(null);
        view7f08013b = null;
        view7f08028c.setOnClickListener(null);
        view7f08028c = null;
    }
}
