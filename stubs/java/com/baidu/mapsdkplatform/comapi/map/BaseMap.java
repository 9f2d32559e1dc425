// Stand-in for the Baidu map SDK (a renderer, not served): the map engine behind a map surface, holding its layers.
package com.baidu.mapsdkplatform.comapi.map;

import android.view.View;

import com.baidu.mapsdkplatform.comapi.map.trace.TraceLayer;

import java.util.ArrayList;
import java.util.List;

public class BaseMap {
    private final View view;
    private final List<TraceLayer> layers = new ArrayList<>();

    public BaseMap(View view) {
        this.view = view;
    }

    public void addOverlay(TraceLayer layer) {
        layers.add(layer);
        layer.attach(this);
        refresh();
    }

    /**
     * Null or an unknown layer changes nothing.
     */
    public void removeOverlay(TraceLayer layer) {
        if (layers.remove(layer)) {
            layer.attach(null);
            refresh();
        }
    }

    public List<TraceLayer> getOverlays() {
        return layers;
    }

    /**
     * Asks the surface to draw the layers again.
     */
    public void refresh() {
        view.postInvalidate();
    }
}
