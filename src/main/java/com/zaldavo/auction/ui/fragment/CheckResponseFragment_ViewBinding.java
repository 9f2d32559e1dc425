/*
 * Binds the fragment's swipe list view from an inflated layout and clears it again; unbind must
 * follow the constructor exactly once, since a second call throws.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class CheckResponseFragment_ViewBinding implements Unbinder {
  private CheckResponseFragment target;

  public CheckResponseFragment_ViewBinding(CheckResponseFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list view or it is not a SwipeRecyclerView, so a layout
    // change fails at bind time rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckResponseFragment target = this.target;
    // Nulling target first makes any repeated unbind fail fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
