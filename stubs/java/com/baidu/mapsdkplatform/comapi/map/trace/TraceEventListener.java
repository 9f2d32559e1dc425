// Stand-in for the Baidu map SDK (a renderer, not served): hears of changes to a trace already on a map.
package com.baidu.mapsdkplatform.comapi.map.trace;

import com.baidu.mapapi.map.track.TraceOverlay;

public interface TraceEventListener {

    void onTraceUpdate(TraceOverlay overlay);
}
