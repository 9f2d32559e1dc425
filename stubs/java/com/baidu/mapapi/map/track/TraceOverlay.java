// Stand-in for the Baidu map SDK (a renderer, not served): a trace handed to TraceManager.addTrace.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceEventListener;

import java.util.List;

public final class TraceOverlay {
    /** Set by TraceManager.addTrace; hears of later changes. */
    public TraceEventListener mListener;
    private List<LatLng> points;
    private final int color;
    private final int width;
    private final boolean animate;
    private final int animationTime;
    private final int animationDuration;
    private final int animationType;
    private final boolean trackMove;

    TraceOverlay(TraceOptions options) {
        points = options.points;
        color = options.color;
        width = options.width;
        animate = options.animate;
        animationTime = options.animationTime;
        animationDuration = options.animationDuration;
        animationType = options.animationType;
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

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAnimate() {
        return animate;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getAnimationType() {
        return animationType;
    }

    public boolean isTrackMove() {
        return trackMove;
    }
}
