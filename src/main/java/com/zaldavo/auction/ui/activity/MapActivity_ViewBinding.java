/*
 * Fills MapActivity's four view fields by looking each id up in a source view, the window's decor
 * view by default, and clears them again on unbind. Each required lookup fails with an exception
 * naming the field when the view is absent or of another type.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.MapFilterView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.tabMap = Utils.findRequiredViewAsType(source, R.id.tab_map, "field 'tabMap'", ScrollIndicatorView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.mapFilterView = Utils.findRequiredViewAsType(source, R.id.map_filter_view, "field 'mapFilterView'", MapFilterView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tabMap = null;
    target.viewStatusBar = null;
    target.mapFilterView = null;
  }
}
