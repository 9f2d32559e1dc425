/*
 * Connects RegisterActivity to its layout. The constructor looks up the five input rows and the
 * agreement view into the activity's fields. Only the register button gets a debouncing listener
 * that forwards to onClick; the code button is wired by the activity itself. unbind detaches that
 * listener and nulls the fields, and may run only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;
import com.zaldavo.auction.widget.ProtocolView;

/**
 * Binds the five input rows and the agreement view of RegisterActivity, and routes the register
 * button to onClick(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View tvRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the expected type.
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", InputItemView.class);
    target.itemNickName = Utils.findRequiredViewAsType(source, R.id.item_nick_name, "field 'itemNickName'", InputItemView.class);
    target.itemPwd = Utils.findRequiredViewAsType(source, R.id.item_pwd, "field 'itemPwd'", InputItemView.class);
    target.itemPwdConfirm = Utils.findRequiredViewAsType(source, R.id.item_pwd_confirm, "field 'itemPwdConfirm'", InputItemView.class);
    target.pv = Utils.findRequiredViewAsType(source, R.id.pv, "field 'pv'", ProtocolView.class);
    // The register button has no field, only a click.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    // A quick repeat tap is ignored, so a double tap does not send two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPhone = null;
    target.itemCode = null;
    target.itemNickName = null;
    target.itemPwd = null;
    target.itemPwdConfirm = null;
    target.pv = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
