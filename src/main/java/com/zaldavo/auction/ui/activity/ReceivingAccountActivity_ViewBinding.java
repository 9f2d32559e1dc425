/*
 * Binds ReceivingAccountActivity's RecyclerView into its rvBank field, searching the window's
 * decor view when no root is given. unbind clears that field and may be called only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class ReceivingAccountActivity_ViewBinding implements Unbinder {
  private ReceivingAccountActivity target;

  public ReceivingAccountActivity_ViewBinding(ReceivingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivingAccountActivity_ViewBinding(ReceivingAccountActivity target, View source) {
    this.target = target;

    // Throws at bind time if rv_bank is missing or is not a RecyclerView.
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivingAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBank = null;
  }
}
