/*
 * Binds the tab indicator, view switcher and search field onto the fragment, and routes iv_map and
 * tv_search taps to its onClick(View) through debouncing listeners. The constructor throws if any
 * of the five ids is missing from source. unbind clears the three fields and both listeners; a
 * second call throws IllegalStateException because target has already been set to null.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class AuctionFragment_ViewBinding implements Unbinder {
  private AuctionFragment target;

  /**
   * Kept only so unbind can detach the click listener; neither click view is stored on the
   * fragment.
   */
  private View ivMapView;

  private View tvSearchView;

  public AuctionFragment_ViewBinding(final AuctionFragment target, View source) {
    this.target = target;

    View view;
    target.tabAuction = Utils.findRequiredViewAsType(source, R.id.tab_auction, "field 'tabAuction'", ScrollIndicatorView.class);
    target.vsAuction = Utils.findRequiredViewAsType(source, R.id.vs_auction, "field 'vsAuction'", ViewSwitcher.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    // The map and search views share the same onClick(View), which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onClick'");
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAuction = null;
    target.vsAuction = null;
    target.etText = null;

    ivMapView.setOnClickListener(null);
    ivMapView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
