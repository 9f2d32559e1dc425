/*
 * Looks up rv_list in the inflated view and assigns it to the fragment's rvList, throwing if it is
 * missing. unbind nulls the field and throws when called a second time.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class AssetInfoFragment_ViewBinding implements Unbinder {
  private AssetInfoFragment target;

  public AssetInfoFragment_ViewBinding(AssetInfoFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
