/*
 * Looks up the activity's tab indicator and pager in its view tree, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the whole
 * window through its decor view. Unbind may run only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Binds the tab indicator and the pager of ReleaseCooperationActivity.
 */
public class ReleaseCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private ReleaseCooperationActivity target;

  public ReleaseCooperationActivity_ViewBinding(ReleaseCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCooperationActivity_ViewBinding(ReleaseCooperationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // ScrollIndicatorView, so a layout change fails at bind time.
    target.tabCooperation = Utils.findRequiredViewAsType(source, R.id.tab_cooperation, "field 'tabCooperation'", ScrollIndicatorView.class);
    target.vpCooperation = Utils.findRequiredViewAsType(source, R.id.vp_cooperation, "field 'vpCooperation'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReleaseCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCooperation = null;
    target.vpCooperation = null;
  }
}
