// Stand-in for the Baidu map SDK (a renderer, not served): a trace handed to TraceManager.addTrace.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceEventListener;

import java.util.List;

public final class TraceOverlay {
    /** Set by TraceManager.addTrace; hears of later changes. */
    public TraceEventListener mListener;
    private List<LatLng> points;
    private final boolean animate;
    private final int animationTime;
    private final boolean trackMove;

    TraceOverlay(TraceOptions options) {
        points = options.points;
        animate = options.animate;
        animationTime = options.animationTime;
        trackMove = options.trackMove;
    }

    /**
     * New points for a trace already on a map: the map clears the trace and draws it again.
     */
    public void setPoints(List<LatLng> points) {
        this.points = points;
        if (mListener != null) {
            mListener.onTraceUpdate(this);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Every trace has the default style: red, 14 wide.
     */
    public int getColor() {
        return 0xffff0000;
    }

    public int getWidth() {
        return 14;
    }

    public boolean isAnimate() {
        return animate;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    /**
     * The engine's default pacing and easing.
     */
    public int getAnimationDuration() {
        return 0;
    }

    public int getAnimationType() {
        return 0;
    }

    public boolean isTrackMove() {
        return trackMove;
    }
}
