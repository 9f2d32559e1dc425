// Stand-in for the Baidu map SDK (a renderer, not served): a texture-backed map view with its engine.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.view.TextureView;

import com.baidu.mapsdkplatform.comapi.map.BaseMap;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceLayer;

public class MapTextureView extends TextureView {
    private final BaseMap baseMap = new BaseMap(this);

    public MapTextureView(Context context) {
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
