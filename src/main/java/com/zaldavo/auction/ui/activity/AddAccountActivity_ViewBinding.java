/*
 * Attaches AddAccountActivity's four input fields and its register button. The constructor finds
 * each view by id, stores it on the activity, and makes clicks on the register view call the
 * activity's no-argument onClick. unbind clears those fields and the listener, and throws if it
 * runs a second time.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View tvRegisterView;

  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.itemBank = Utils.findRequiredViewAsType(source, R.id.item_bank, "field 'itemBank'", InputItemView.class);
    target.itemBankAccount = Utils.findRequiredViewAsType(source, R.id.item_bank_account, "field 'itemBankAccount'", InputItemView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemOpenBank = Utils.findRequiredViewAsType(source, R.id.item_open_bank, "field 'itemOpenBank'", InputItemView.class);
    // The register view has no field on the activity; it is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    // Quick repeat clicks are ignored, so a double tap does not submit the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    // Clearing target first means any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBank = null;
    target.itemBankAccount = null;
    target.itemName = null;
    target.itemOpenBank = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
