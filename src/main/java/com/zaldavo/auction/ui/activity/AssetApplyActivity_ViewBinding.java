/*
 * Connects AssetApplyActivity's annotated fields and its click handler to views found under a root
 * view, and undoes the link in unbind. The constructor looks up each required id and casts it to
 * its field's type. For the four clickable ids it installs a DebouncingOnClickListener that
 * forwards to target.onClick, and it keeps those four views so unbind can detach their listeners.
 * unbind works once per binding.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class AssetApplyActivity_ViewBinding implements Unbinder {
  private AssetApplyActivity target;

  private View itemAccountView;

  private View ivAddView;

  private View confirmView;

  private View returnView;

  @UiThread
  public AssetApplyActivity_ViewBinding(AssetApplyActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set or the
    // lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetApplyActivity_ViewBinding(final AssetApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.item_account, "field 'itemAccount' and method 'onClick'");
    target.itemAccount = Utils.castView(view, R.id.item_account, "field 'itemAccount'", InputItemView.class);
    itemAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which picks the action from the view
        // id.
        target.onClick(p0);
      }
    });
    target.itemBankName = Utils.findRequiredViewAsType(source, R.id.item_bank_name, "field 'itemBankName'", InputItemView.class);
    target.itemBank = Utils.findRequiredViewAsType(source, R.id.item_bank, "field 'itemBank'", InputItemView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.itemReturnAccount = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'itemReturnAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm and return views have no field in the activity; they are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetApplyActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAccount = null;
    target.itemBankName = null;
    target.itemBank = null;
    target.itemName = null;
    target.itemPhone = null;
    target.itemReturnAccount = null;
    target.ivAdd = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // activity.
    itemAccountView.setOnClickListener(null);
    itemAccountView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
