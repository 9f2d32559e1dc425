// Stand-in for the Baidu map SDK (a renderer, not served): hands a changed trace to its TraceManager to redraw.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.mapapi.map.track.TraceOverlay;

class TraceEventDispatcher implements TraceEventListener {
    private final TraceManager manager;

    TraceEventDispatcher(TraceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTraceUpdate(TraceOverlay overlay) {
        if (!manager.isDestroyed()) {
            manager.restartTrace(overlay);
        }
    }
}
