/*
 * Connects UploadCertificateActivity's annotated fields to views in a layout and routes clicks on
 * the account row, the image button and the confirm button to the activity's onClick. The
 * two-argument constructor does all lookups and wiring. The one-argument form searches the
 * window's decor view. unbind undoes both, which is why the three clickable views are kept in
 * fields.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class UploadCertificateActivity_ViewBinding implements Unbinder {
  private UploadCertificateActivity target;

  /**
   * Kept only so unbind can detach its click listener; the other two clickable views are held for
   * the same reason.
   */
  private View iivAccountView;

  private View ivAddView;

  private View confirmView;

  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target) {
    // Searches the whole window, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadCertificateActivity_ViewBinding(final UploadCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", InputItemView.class);
    target.itemAssetsName = Utils.findRequiredViewAsType(source, R.id.item_assets_name, "field 'itemAssetsName'", InputItemView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", InputItemView.class);
    // One lookup serves both the field and the click listener, so the view is cast separately
    // afterwards.
    view = Utils.findRequiredView(source, R.id.iiv_account, "field 'iivAccount' and method 'onClick'");
    target.iivAccount = Utils.castView(view, R.id.iiv_account, "field 'iivAccount'", InputItemView.class);
    iivAccountView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemBank = Utils.findRequiredViewAsType(source, R.id.item_bank, "field 'itemBank'", InputItemView.class);
    target.itemBankName = Utils.findRequiredViewAsType(source, R.id.item_bank_name, "field 'itemBankName'", InputItemView.class);
    target.itemBankCode = Utils.findRequiredViewAsType(source, R.id.item_bank_code, "field 'itemBankCode'", InputItemView.class);
    target.itemBankUserName = Utils.findRequiredViewAsType(source, R.id.item_bank_user_name, "field 'itemBankUserName'", InputItemView.class);
    target.itemSubBank = Utils.findRequiredViewAsType(source, R.id.item_sub_bank, "field 'itemSubBank'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field in the activity, so it is only looked up for its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadCertificateActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemType = null;
    target.itemAssetsName = null;
    target.itemPrice = null;
    target.iivAccount = null;
    target.itemName = null;
    target.itemBank = null;
    target.itemBankName = null;
    target.itemBankCode = null;
    target.itemBankUserName = null;
    target.itemSubBank = null;
    target.ivAdd = null;

    // Removing listeners stops the views from holding the activity through the click handlers.
    iivAccountView.setOnClickListener(null);
    iivAccountView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
