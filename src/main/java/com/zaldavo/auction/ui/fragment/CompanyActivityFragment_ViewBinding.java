/*
 * Binds CompanyActivityFragment's swipe list view from its layout and clears it in unbind, which
 * may run only once.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class CompanyActivityFragment_ViewBinding implements Unbinder {
  private CompanyActivityFragment target;

  public CompanyActivityFragment_ViewBinding(CompanyActivityFragment target, View source) {
    this.target = target;

    // Fails at bind time if rv_list is missing or is not a SwipeRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    CompanyActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.rvList = null;
  }
}
