/*
 * Binds PersonalCertificationActivity's views by id. Two ImageViews are looked up, cast and stored
 * into the activity's fields. Those two views and the confirm view each get a debounced click
 * listener, and every listener forwards the clicked view to the activity's single onClick. The
 * three clicked views are also kept here so unbind can detach their listeners; unbind may run only
 * once, and afterwards the activity's image fields are null.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class PersonalCertificationActivity_ViewBinding implements Unbinder {
  private PersonalCertificationActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same view is also stored in
   * target.ivCardFace.
   */
  private View cardFaceView;

  private View cardBgView;

  private View tvConfirmView;

  public PersonalCertificationActivity_ViewBinding(PersonalCertificationActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCertificationActivity_ViewBinding(final PersonalCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_card_face, "field 'ivCardFace' and method 'onClick'");
    target.ivCardFace = Utils.castView(view, R.id.iv_card_face, "field 'ivCardFace'", ImageView.class);
    cardFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_card_bg, "field 'iconCardBg' and method 'onClick'");
    target.iconCardBg = Utils.castView(view, R.id.icon_card_bg, "field 'iconCardBg'", ImageView.class);
    cardBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view is only given a listener; it is never stored in a field of the activity.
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
    PersonalCertificationActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardFace = null;
    target.iconCardBg = null;

    cardFaceView.setOnClickListener(null);
    cardFaceView = null;
    cardBgView.setOnClickListener(null);
    cardBgView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
