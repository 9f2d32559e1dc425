// Stand-in for the Baidu map SDK (a renderer, not served): screen pixels to map points and back, linear in
// Mercator metres around the map status centre (the view's middle), 2^(18 - zoom) metres a pixel.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {
    private final GeoPoint centre;
    private final double metresPerPixel;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        centre = CoordUtil.ll2mc(status.target);
        metresPerPixel = Math.pow(2, 18 - status.zoom);
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centre.x + (point.x - width / 2.0) * metresPerPixel;
        double y = centre.y - (point.y - height / 2.0) * metresPerPixel;
        return CoordUtil.mc2ll(new GeoPoint(y, x));
    }

    public Point toScreenLocation(LatLng latLng) {
        GeoPoint point = CoordUtil.ll2mc(latLng);
        return new Point((int) Math.round(width / 2.0 + (point.x - centre.x) / metresPerPixel),
                (int) Math.round(height / 2.0 - (point.y - centre.y) / metresPerPixel));
    }
}
