/*
 * Connects MyActivityActivity's rvList field to the SwipeRecyclerView with id rv_list and later
 * clears it. The one-argument constructor searches the activity's window decor view. unbind nulls
 * the field and throws if the bindings were already cleared.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.R;

public class MyActivityActivity_ViewBinding implements Unbinder {
  private MyActivityActivity target;

  public MyActivityActivity_ViewBinding(MyActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivityActivity_ViewBinding(MyActivityActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if rv_list is missing or is not a
    // SwipeRecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivityActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
