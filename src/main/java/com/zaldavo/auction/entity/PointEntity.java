/*
 * Holds one Baidu map LatLng, returned as the same object.
 */
package com.zaldavo.auction.entity;

import com.baidu.mapapi.model.LatLng;

public class PointEntity {

    private LatLng latLng;

    public LatLng getLatLng() {
        return latLng;
    }
}
