/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * the seven views the fragment declares as fields, and attaches a debouncing listener to sixteen
 * views, all forwarding to the single target.onClick. It keeps a reference to every clickable view
 * so unbind can later detach its listener. unbind clears the fragment's fields and these
 * references, and it can succeed only once per binding.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's listener; each View field below serves the same
   * purpose for its own view.
   */
  private View ivAvatarView;

  private View tvLoginView;

  private View tvRenzhengView;

  private View llMyFocusView;

  private View llMySignUpView;

  private View itemMyAssetsView;

  private View itemMyActivityView;

  private View itemMyContractView;

  private View itemCooperationView;

  private View itemAuthenticateView;

  private View itemBankView;

  private View itemTicketView;

  private View itemMsgView;

  private View itemAssetsPayView;

  private View llSettingView;

  private View llServiceView;

  /**
   * Every lookup is required, so the layout must contain all sixteen clickable ids plus
   * tv_focus_num and tv_sign_up_num, or binding fails here.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message says which member
    // needed this id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it to the fragment.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onClick'");
    target.tvRenzheng = Utils.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    tvRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Counter views get no listener, so findRequiredViewAsType fetches and casts them in one call
    // and no reference is kept here.
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_focus, "field 'llMyFocus' and method 'onClick'");
    target.llMyFocus = Utils.castView(view, R.id.ll_my_focus, "field 'llMyFocus'", LinearLayoutCompat.class);
    llMyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignUpNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_num, "field 'tvSignUpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_sign_up, "field 'llMySignUp' and method 'onClick'");
    target.llMySignUp = Utils.castView(view, R.id.ll_my_sign_up, "field 'llMySignUp'", LinearLayoutCompat.class);
    llMySignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row and the ones after it are bound only for clicks: they have no fragment field, just
    // the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_my_assets, "method 'onClick'");
    itemMyAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_activity, "method 'onClick'");
    itemMyActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_contract, "method 'onClick'");
    itemMyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_cooperation, "method 'onClick'");
    itemCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_authenticate, "method 'onClick'");
    itemAuthenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bank, "method 'onClick'");
    itemBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ticket, "method 'onClick'");
    itemTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_msg, "method 'onClick'");
    itemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_assets_pay, "method 'onClick'");
    itemAssetsPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target into a local before nulling the field, so the clearing below can still reach the
   * fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the layout's views.
    target.ivAvatar = null;
    target.tvLogin = null;
    target.tvRenzheng = null;
    target.tvFocusNum = null;
    target.llMyFocus = null;
    target.tvSignUpNum = null;
    target.llMySignUp = null;

    // Each listener captures target, so removing it before dropping the reference frees the
    // fragment from these views.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRenzhengView.setOnClickListener(null);
    tvRenzhengView = null;
    llMyFocusView.setOnClickListener(null);
    llMyFocusView = null;
    llMySignUpView.setOnClickListener(null);
    llMySignUpView = null;
    itemMyAssetsView.setOnClickListener(null);
    itemMyAssetsView = null;
    itemMyActivityView.setOnClickListener(null);
    itemMyActivityView = null;
    itemMyContractView.setOnClickListener(null);
    itemMyContractView = null;
    itemCooperationView.setOnClickListener(null);
    itemCooperationView = null;
    itemAuthenticateView.setOnClickListener(null);
    itemAuthenticateView = null;
    itemBankView.setOnClickListener(null);
    itemBankView = null;
    itemTicketView.setOnClickListener(null);
    itemTicketView = null;
    itemMsgView.setOnClickListener(null);
    itemMsgView = null;
    itemAssetsPayView.setOnClickListener(null);
    itemAssetsPayView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
