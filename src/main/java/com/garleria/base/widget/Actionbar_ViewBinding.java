/*
 * Fills the action bar's view fields by finding each child by ID in a source view, then clears
 * them again on unbind. The constructor must run before the fields are used, and unbind may run
 * only once.
 */
package com.garleria.base.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.R;

public class Actionbar_ViewBinding implements Unbinder {
  private Actionbar target;

  public Actionbar_ViewBinding(Actionbar target) {
    // Searches the action bar itself, since it holds its own inflated children.
    this(target, target);
  }

  /**
   * Each lookup fails with an exception naming the field when the ID is missing or the view has
   * the wrong type, so a layout lacking any of these views cannot be bound.
   */
  public Actionbar_ViewBinding(Actionbar target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightOther = Utils.findRequiredViewAsType(source, R.id.tv_right_other, "field 'tvRightOther'", TextView.class);
    target.tvRighImg = Utils.findRequiredViewAsType(source, R.id.tv_righ_img, "field 'tvRighImg'", ImageView.class);
    // Assigned as a plain View, so no type check is made.
    target.actionBarBottomLine = Utils.findRequiredView(source, R.id.action_bar_bottom_line, "field 'actionBarBottomLine'");
    target.mLlStartView = Utils.findRequiredViewAsType(source, R.id.ll_start_view, "field 'mLlStartView'", LinearLayout.class);
    target.mLlEndView = Utils.findRequiredViewAsType(source, R.id.ll_end_view, "field 'mLlEndView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Actionbar target = this.target;
    // A second unbind ends here, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference stops the bar from holding on to its child views after unbinding.
    target.ivBack = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRightOther = null;
    target.tvRighImg = null;
    target.actionBarBottomLine = null;
    target.mLlStartView = null;
    target.mLlEndView = null;
  }
}
