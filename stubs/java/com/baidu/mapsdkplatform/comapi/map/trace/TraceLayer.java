// Stand-in for the Baidu map SDK (a renderer, not served): the map layer that keeps a trace's lines, shows or
// hides them, and reports an animated line's end through MessageProxy.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.mapsdkplatform.comapi.map.BaseMap;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class TraceLayer {
    private static final int MSG_PROGRESS = 65302;
    private static final int MSG_POSITION = 65303;

    private final List<af> lines = new ArrayList<>();
    private boolean show;
    private boolean animate;
    private int animationTime;
    private BaseMap map;

    /**
     * Called by the map the layer is added to, and with null when it is removed.
     */
    public void attach(BaseMap map) {
        this.map = map;
    }

    public void SetOverlayShow(boolean show) {
        this.show = show;
        a();
    }

    public void clear() {
        lines.clear();
    }

    /**
     * Redraws the map the layer is on.
     */
    public void a() {
        if (map != null) {
            map.refresh();
        }
    }

    /**
     * Animation of the lines added next. The stand-in runs one plain animation of time milliseconds; duration
     * and type, the real engine's pacing and easing, are not used.
     */
    public void a(boolean animate, int time, int duration, int type) {
        this.animate = animate;
        this.animationTime = time;
    }

    /**
     * Adds a line and redraws. When the line is animated and the layer is on a map, after the animation time
     * it reports its progress as 1000 of 1000 and finished (65302), and, for a line with a moving marker, the
     * marker's end position in hundredths of a metre (65303: arg1 east, arg2 north).
     */
    public void a(af line) {
        lines.add(line);
        a();
        List<GeoPoint> points = line.getPoints();
        if (animate && map != null) {
            if (line.c && !points.isEmpty()) {
                GeoPoint end = points.get(points.size() - 1);
                MessageProxy.dispatchMessage(MSG_POSITION, (int) Math.round(end.x * 100),
                        (int) Math.round(end.y * 100), animationTime);
            }
            MessageProxy.dispatchMessage(MSG_PROGRESS, 1000, 1, animationTime);
        }
    }

    /**
     * The points the layer shows: those of every line while shown, none while hidden.
     */
    public List<GeoPoint> getPoints() {
        List<GeoPoint> points = new ArrayList<>();
        if (show) {
            for (af line : lines) {
                points.addAll(line.getPoints());
            }
        }
        return points;
    }
}
