/*
 * Connects PersonalCertificationActivity2's seven view fields to the layout and routes clicks from
 * et_validity_period, item_birth and tv_confirm to target.onClick(View). That method tells the
 * views apart by id. The constructor does all lookups against one root view. unbind clears the
 * fields and the three listeners once, and a second call throws.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class PersonalCertificationActivity2_ViewBinding implements Unbinder {
    private PersonalCertificationActivity2 target;

    /**
     * Each clickable view is kept so unbind can detach its listener.
     */
    private View etValidityView;
    private View birthView;
    private View confirmView;

    public PersonalCertificationActivity2_ViewBinding(PersonalCertificationActivity2 target) {
        // The decor view is the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCertificationActivity2_ViewBinding(final PersonalCertificationActivity2 target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or has a different view type, naming
        // the field in the message.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
        target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", InputItemView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.itemGender = Utils.findRequiredViewAsType(source, R.id.item_gender, "field 'itemGender'", InputItemView.class);
        target.itemHome = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'itemHome'", InputItemView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // et_validity_period is both a field and a click target, so it is looked up once and then
        // cast to TextView.
        View viewRequired = Utils.findRequiredView(source, R.id.et_validity_period, "field 'etValidityPeriod' and method 'onClick'");
        target.etValidityPeriod = Utils.castView(viewRequired, R.id.et_validity_period, "field 'etValidityPeriod'", TextView.class);
        etValidityView = viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick switch on its id.
                target.onClick(p0);
            }
        });
        // item_birth is bound only for clicks; the chosen date is shown in tv_birth.
        View view = Utils.findRequiredView(source, R.id.item_birth, "method 'onClick'");
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view1;
        // The debouncing listener drops rapid repeat taps, so one burst of taps on confirm does
        // not send the form twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCertificationActivity2 target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemCard = null;
        target.tvBirth = null;
        target.itemGender = null;
        target.itemHome = null;
        target.etAddress = null;
        target.etValidityPeriod = null;

        // Removing each listener releases the activity that the anonymous listeners hold.
        etValidityView.setOnClickListener(null);
        etValidityView = null;

        birthView.setOnClickListener(null);
        birthView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
