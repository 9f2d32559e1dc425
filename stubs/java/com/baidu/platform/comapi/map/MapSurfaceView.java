// Stand-in for the Baidu map SDK (a renderer, not served): a surface-backed map view with its engine.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.view.SurfaceView;

import com.baidu.mapsdkplatform.comapi.map.BaseMap;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceLayer;

public class MapSurfaceView extends SurfaceView {
    private final BaseMap baseMap = new BaseMap(this);

    public MapSurfaceView(Context context) {
        super(context);
    }

    public BaseMap getBaseMap() {
        return baseMap;
    }

    public void addOverlay(TraceLayer layer) {
        baseMap.addOverlay(layer);
    }

    public void removeOverlay(TraceLayer layer) {
        baseMap.removeOverlay(layer);
    }
}
