/*
 * Connects CompanyCertificationActivity3 to its layout. It looks up iv_card_face, icon_card_bg and
 * tv_confirm, assigns the two image views to the target's fields, and sends all three clicks
 * through debouncing listeners to target.onClick(View), where the view id picks the branch. Each
 * clicked view is also kept in a field so unbind can detach its listener.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class CompanyCertificationActivity3_ViewBinding implements Unbinder {
  private CompanyCertificationActivity3 target;

  private View ivCardFaceView;

  private View iconCardBgView;

  private View tvConfirmView;

  public CompanyCertificationActivity3_ViewBinding(CompanyCertificationActivity3 target) {
    // The search root defaults to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificationActivity3_ViewBinding(CompanyCertificationActivity3 target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.iv_card_face, "field 'ivCardFace' and method 'onClick'");
    target.ivCardFace = Utils.castView(view, R.id.iv_card_face, "field 'ivCardFace'", ImageView.class);
    ivCardFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_card_bg, "field 'iconCardBg' and method 'onClick'");
    target.iconCardBg = Utils.castView(view, R.id.icon_card_bg, "field 'iconCardBg'", ImageView.class);
    iconCardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm binds only a click handler, so no target field is assigned for it.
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
    CompanyCertificationActivity3 target = this.target;
    // Guards against a second unbind. Because target is nulled first, repeated calls stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardFace = null;
    target.iconCardBg = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    ivCardFaceView.setOnClickListener(null);
    ivCardFaceView = null;
    iconCardBgView.setOnClickListener(null);
    iconCardBgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
