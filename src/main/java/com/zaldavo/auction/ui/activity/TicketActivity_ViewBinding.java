/*
 * Attaches a debouncing click listener to R.id.cl_ticket_container that calls
 * TicketActivity.onClick() with no argument. The view is kept so unbind can remove the listener.
 * No activity fields are bound, and unbind works once; a second call throws because target is
 * already null.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  private View viewClTicketContainer;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_ticket_container, "method 'onClick'");
    viewClTicketContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target method takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClTicketContainer.setOnClickListener(null);
    viewClTicketContainer = null;
  }
}
