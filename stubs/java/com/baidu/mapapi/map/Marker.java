// Stand-in for the Baidu map SDK (a renderer, not served): a marker on the map, drawn with its icon's
// bottom centre on its position.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    final BitmapDescriptor icon;
    final LatLng position;
    final int zIndex;
    private final String title;

    Marker(MarkerOptions options) {
        icon = options.icon;
        position = options.position;
        zIndex = options.zIndex;
        title = options.title;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }
}
