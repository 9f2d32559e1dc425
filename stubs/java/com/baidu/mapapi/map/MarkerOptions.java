// Stand-in for the Baidu map SDK (a renderer, not served): what a marker is made of.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    int zIndex;
    String title;

    /**
     * The stand-in renderer draws markers without an appearing animation.
     */
    public enum MarkerAnimateType {
        grow
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
