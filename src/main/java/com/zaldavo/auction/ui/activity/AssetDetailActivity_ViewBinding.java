/*
 * Binds AssetDetailActivity's views by resource id into its fields and sends taps on the VR,
 * follow, confirm and ask views to its onClick. Each tap goes through a debouncing listener, which
 * drops a repeat tap that comes too quickly. The clickable views are kept here so unbind can
 * detach their listeners. Unbind also clears the activity's fields, and a second unbind throws.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.MainTabItemView;
import com.youth.banner.Banner;

public class AssetDetailActivity_ViewBinding implements Unbinder {
  private AssetDetailActivity target;

  private View vrView;
  private View attentionView;
  private View confirmView;
  private View askView;

  public AssetDetailActivity_ViewBinding(AssetDetailActivity target) {
    // With no view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AssetDetailActivity_ViewBinding(final AssetDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change shows up when the screen opens.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    View view;
    // The described field and method name appear only in the error message when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_vr, "field 'tvVr' and method 'onClick'");
    target.tvVr = Utils.castView(view, R.id.tv_vr, "field 'tvVr'", TextView.class);
    vrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vsDetail = Utils.findRequiredViewAsType(source, R.id.vs_detail, "field 'vsDetail'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", MainTabItemView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ask has no field on the activity; only its listener is set, and the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onClick'");
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvPic = null;
    target.tvVr = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.vsDetail = null;
    target.tvAttention = null;
    target.tvConfirm = null;

    // Detaching listeners stops a late tap from calling onClick on an activity whose views are
    // already null.
    vrView.setOnClickListener(null);
    vrView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    askView.setOnClickListener(null);
    askView = null;
  }
}
