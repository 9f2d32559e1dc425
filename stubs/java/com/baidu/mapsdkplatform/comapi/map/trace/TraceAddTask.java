// Stand-in for the Baidu map SDK (a renderer, not served): the queued task that draws a newly added trace.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.mapapi.map.track.TraceOverlay;

class TraceAddTask extends TraceDrawTask {

    TraceAddTask(TraceManager manager, TraceOverlay overlay) {
        super(manager, overlay);
    }
}
