/*
 * Binds rvAuction to the rv_auction view in the given source, failing if it is missing or of
 * another type, and clears it on unbind. Because unbind nulls target first, a second unbind throws
 * IllegalStateException.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class AuctionItemFragment_ViewBinding implements Unbinder {
  private AuctionItemFragment target;

  public AuctionItemFragment_ViewBinding(AuctionItemFragment target, View source) {
    this.target = target;

    target.rvAuction = Utils.findRequiredViewAsType(source, R.id.rv_auction, "field 'rvAuction'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    AuctionItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAuction = null;
  }
}
