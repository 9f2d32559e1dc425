// Stand-in for the Baidu map SDK (a renderer, not served): a polyline for a map layer and its points (the stand-in's
// map surfaces paint nothing, so the line keeps no style).
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class af {
    /** Whether a marker moves along the line while it is drawn. */
    public boolean c;
    private List<GeoPoint> points = new ArrayList<>();

    public af(ao style) {
    }

    /**
     * A null list leaves the line without points.
     */
    public void a(List<GeoPoint> points) {
        this.points = points != null ? points : new ArrayList<GeoPoint>();
    }

    public void a(aq style) {
    }

    public List<GeoPoint> getPoints() {
        return points;
    }
}
