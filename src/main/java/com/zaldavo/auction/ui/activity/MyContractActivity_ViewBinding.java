/*
 * Connects MyContractActivity's list and text-field fields to their views and routes clicks on
 * tv_search to the activity's onClick. Clicks go through DebouncingOnClickListener, which drops a
 * click that arrives right after another. The clicked view is kept in a field so unbind can remove
 * its listener. unbind nulls both fields and the stored view, and throws if the bindings were
 * already cleared.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class MyContractActivity_ViewBinding implements Unbinder {
  private MyContractActivity target;

  private View view7f0802bf;

  public MyContractActivity_ViewBinding(MyContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContractActivity_ViewBinding(final MyContractActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the field name in the message if rv_list is missing or is not a
    // SwipeRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    // Kept so unbind can detach the listener from this same view.
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etText = null;

    // Removing the listener means a later click cannot reach an unbound activity.
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
  }
}
