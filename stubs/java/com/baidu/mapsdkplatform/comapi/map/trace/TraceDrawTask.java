// Stand-in for the Baidu map SDK (a renderer, not served): the queued task that draws a changed trace again.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.mapapi.map.track.TraceOverlay;

class TraceDrawTask implements Runnable {
    private final TraceManager manager;
    private final TraceOverlay overlay;

    TraceDrawTask(TraceManager manager, TraceOverlay overlay) {
        this.manager = manager;
        this.overlay = overlay;
    }

    /**
     * Nothing is drawn once the manager has been released.
     */
    @Override
    public void run() {
        if (!manager.isDestroyed()) {
            manager.drawTrace(overlay);
        }
    }
}
