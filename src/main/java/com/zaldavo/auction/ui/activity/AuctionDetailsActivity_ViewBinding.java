/*
 * Connects AuctionDetailsActivity to its layout. The constructor looks up each view, stores it in
 * the activity's fields, and gives the three action views a debouncing click listener that
 * forwards to onClick. The views with listeners are kept here so that unbind can remove the
 * listeners and null the activity fields. unbind may run only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

/**
 * Binds the countdown, the price box and the three action buttons of AuctionDetailsActivity; all
 * three buttons call onClick(View).
 */
public class AuctionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuctionDetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View confirmView;
  private View quoteView;
  private View askView;

  public AuctionDetailsActivity_ViewBinding(AuctionDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AuctionDetailsActivity_ViewBinding(final AuctionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // The confirm view is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap does not send a
    // sign-up or a price twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quote, "method 'onClick'");
    quoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onClick'");
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionDetailsActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.etPrice = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    quoteView.setOnClickListener(null);
    quoteView = null;
    askView.setOnClickListener(null);
    askView = null;
  }
}
