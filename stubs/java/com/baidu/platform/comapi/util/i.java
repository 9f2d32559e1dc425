// Stand-in for the Baidu map SDK (a renderer, not served): the map's task executor.
package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN.post(command);
        }
    };

    /**
     * Runs each task later, in order, on the main thread's queue, where the map's views live.
     */
    public static Executor b() {
        return EXECUTOR;
    }
}
