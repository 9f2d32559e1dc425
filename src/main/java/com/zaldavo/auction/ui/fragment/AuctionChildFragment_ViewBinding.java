/*
 * Finds the tab indicator and ViewPager by id in the inflated layout and stores them on the
 * fragment, throwing if either is missing. unbind nulls both fields and throws
 * IllegalStateException on a second call.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class AuctionChildFragment_ViewBinding implements Unbinder {
  private AuctionChildFragment target;

  public AuctionChildFragment_ViewBinding(AuctionChildFragment target, View source) {
    this.target = target;

    target.tabAuction = Utils.findRequiredViewAsType(source, R.id.tab_auction, "field 'tabAuction'", ScrollIndicatorView.class);
    target.vpAuction = Utils.findRequiredViewAsType(source, R.id.vp_auction, "field 'vpAuction'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AuctionChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAuction = null;
    target.vpAuction = null;
  }
}
