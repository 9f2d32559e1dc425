/*
 * Binds AssetContributionActivity's RecyclerView field to the rv_asset view under a root view and
 * clears it in unbind; the header text views are not bound here.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class AssetContributionActivity_ViewBinding implements Unbinder {
  private AssetContributionActivity target;

  @UiThread
  public AssetContributionActivity_ViewBinding(AssetContributionActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetContributionActivity_ViewBinding(AssetContributionActivity target, View source) {
    this.target = target;

    target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rv_asset, "field 'rvAsset'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetContributionActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAsset = null;
  }
}
