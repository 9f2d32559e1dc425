/*
 * Connects CompanyCertificationActivity's five InputItemView fields to their ids and wires
 * tv_confirm to the target's no-argument onClick(). The confirm click is the only one routed, and
 * unlike the other bindings here it passes no View. unbind clears the fields and the listener and
 * throws if called twice.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  private CompanyCertificationActivity target;

  private View tvConfirmView;

  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws if an id is missing or the
    // view is not an InputItemView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", InputItemView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", InputItemView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'itemUserName'", InputItemView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view is dropped. One method serves this
        // single button.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the five input fields drops the activity's references to these views once the
    // bindings are released.
    target.itemName = null;
    target.itemType = null;
    target.itemAddress = null;
    target.itemUserName = null;
    target.itemCount = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
