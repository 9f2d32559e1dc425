// Stand-in for the Baidu map SDK (a renderer, not served): routes the map engine's messages to the handlers
// registered for their ids.
package com.baidu.platform.comjni.engine;

import com.baidu.platform.comapi.util.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageProxy {
    private static final Map<Integer, List<h>> HANDLERS = new HashMap<>();

    public static synchronized void registerMessageHandler(int what, h handler) {
        List<h> handlers = HANDLERS.get(what);
        if (handlers == null) {
            handlers = new ArrayList<>();
            HANDLERS.put(what, handlers);
        }
        handlers.add(handler);
    }

    public static synchronized void unRegisterMessageHandler(int what, h handler) {
        List<h> handlers = HANDLERS.get(what);
        if (handlers != null) {
            handlers.remove(handler);
        }
    }

    /**
     * Sends (what, arg1, arg2) to every handler registered for what, after delayMillis.
     */
    public static synchronized void dispatchMessage(int what, int arg1, int arg2, long delayMillis) {
        List<h> handlers = HANDLERS.get(what);
        if (handlers != null) {
            for (h handler : handlers) {
                handler.sendMessageDelayed(handler.obtainMessage(what, arg1, arg2), delayMillis);
            }
        }
    }
}
