// Stand-in for the Baidu map SDK (a renderer, not served): what a trace is made of.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class TraceOptions {
    List<LatLng> points;
    boolean animate;
    int animationTime;
    boolean trackMove;

    public TraceOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /**
     * Milliseconds the animation runs.
     */
    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    /**
     * Whether a marker moves along the trace while it is drawn.
     */
    public TraceOptions trackMove(boolean trackMove) {
        this.trackMove = trackMove;
        return this;
    }

    public TraceOverlay getOverlay() {
        return new TraceOverlay(this);
    }
}
