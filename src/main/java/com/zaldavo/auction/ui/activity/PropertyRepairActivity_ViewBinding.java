/*
 * Binds PropertyRepairActivity's views by id. The name, phone and content inputs are stored into
 * the activity's fields, and etAddress is both stored and given a click listener. The three
 * picture slots and the confirm view get click listeners only. Every listener is debounced and
 * forwards the clicked view to the activity's onClick, which switches on its id. Each clicked view
 * is kept here so unbind can detach its listener and null the activity's fields; unbind works only
 * once.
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

public class PropertyRepairActivity_ViewBinding implements Unbinder {
  private PropertyRepairActivity target;

  private View etAddressView;

  private View ivAdd1View;

  private View ivAdd2View;

  private View ivAdd3View;

  private View tvConfirmView;

  public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target) {
    // The decor view is the lookup root, so it covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PropertyRepairActivity_ViewBinding(final PropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch shows up at bind time.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // etAddress needs a field, which is used to show the asset name, and a listener, which opens
    // the asset picker.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onClick'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    etAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The slot arrives in onClick as the clicked view, and the activity casts it to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_1, "method 'onClick'");
    ivAdd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_2, "method 'onClick'");
    ivAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_3, "method 'onClick'");
    ivAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyRepairActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPhone = null;
    target.etContent = null;
    target.etAddress = null;

    etAddressView.setOnClickListener(null);
    etAddressView = null;
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    ivAdd2View.setOnClickListener(null);
    ivAdd2View = null;
    ivAdd3View.setOnClickListener(null);
    ivAdd3View = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
