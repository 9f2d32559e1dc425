// Stand-in for the Baidu map SDK (a renderer, not served): a point on the Mercator plane, in metres.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    /** Metres north of the equator. */
    public final double y;
    /** Metres east of the prime meridian. */
    public final double x;

    public GeoPoint(double y, double x) {
        this.y = y;
        this.x = x;
    }
}
