/*
 * Connects FindPwdActivity's input fields and clickable views to its layout with ButterKnife. The
 * constructor looks up four InputItemView fields and two clickable views, and sends both clicks to
 * the activity's onClick. unbind later drops every reference so the activity can be released.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View tvConfirmView;

  private View tvToLoginView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", InputItemView.class);
    target.itemNewPwd = Utils.findRequiredViewAsType(source, R.id.item_new_pwd, "field 'itemNewPwd'", InputItemView.class);
    target.itemPwdConfirm = Utils.findRequiredViewAsType(source, R.id.item_pwd_confirm, "field 'itemPwdConfirm'", InputItemView.class);
    // The view is kept only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // The debouncing listener ignores a click that arrives right after another, which keeps one
    // tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'onClick'");
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPhone = null;
    target.itemCode = null;
    target.itemNewPwd = null;
    target.itemPwdConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
