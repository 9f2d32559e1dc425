/*
 * Binds CooperationListActivity's rvList to the rv_list SwipeRecyclerView, using the window decor
 * view as the root when none is given. unbind nulls the field and throws if the bindings were
 * already cleared.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class CooperationListActivity_ViewBinding implements Unbinder {
  private CooperationListActivity target;

  public CooperationListActivity_ViewBinding(CooperationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperationListActivity_ViewBinding(CooperationListActivity target, View source) {
    this.target = target;

    // Throws if rv_list is absent or is not a SwipeRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    CooperationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
