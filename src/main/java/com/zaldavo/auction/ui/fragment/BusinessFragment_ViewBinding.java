/*
 * Connects three view fields and two click targets, failing if any required view is missing or of
 * another type. Clicks on ll_search and ll_msg go through DebouncingOnClickListener to
 * target.onClick, and the two views are kept in view7f0801b9 and view7f0801ae so unbind can remove
 * those listeners. unbind nulls target first, so a second call throws IllegalStateException, then
 * clears the fields and detaches the listeners.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;
import com.youth.banner.Banner;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  private View view7f0801b9;

  private View view7f0801ae;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", SwipeRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0801b9 = view;
    // Both click targets forward the clicked view, so onClick can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "method 'onClick'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.banner = null;
    target.tvMessage = null;

    // Removing the listeners drops their reference to the fragment along with the stored views.
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
