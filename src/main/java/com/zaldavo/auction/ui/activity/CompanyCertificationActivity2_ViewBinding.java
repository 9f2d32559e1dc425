/*
 * Connects CompanyCertificationActivity2 to its layout. It finds iv_img and tv_confirm under the
 * given root, assigns the image view to target.ivImg, and sends both clicks through debouncing
 * listeners to target.onClick(View), which switches on the view id. unbind reverses all of this
 * and can run only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class CompanyCertificationActivity2_ViewBinding implements Unbinder {
  private CompanyCertificationActivity2 target;

  private View ivImgView;

  private View tvConfirmView;

  public CompanyCertificationActivity2_ViewBinding(CompanyCertificationActivity2 target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificationActivity2_ViewBinding(CompanyCertificationActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description text names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    ivImgView = view;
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
    CompanyCertificationActivity2 target = this.target;
    // target is nulled before the views are cleared, so a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
