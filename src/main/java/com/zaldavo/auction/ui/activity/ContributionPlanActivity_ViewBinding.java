/*
 * Binds ContributionPlanActivity's rvList to the rv_list view, using the window decor view as the
 * root when none is given. unbind clears that field and throws if called a second time.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class ContributionPlanActivity_ViewBinding implements Unbinder {
  private ContributionPlanActivity target;

  public ContributionPlanActivity_ViewBinding(ContributionPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContributionPlanActivity_ViewBinding(ContributionPlanActivity target, View source) {
    this.target = target;

    // Throws when rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContributionPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
