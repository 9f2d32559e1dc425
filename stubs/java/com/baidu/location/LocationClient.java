// Stand-in for the Baidu location SDK (a device, not served): a device that stands still at one fixed
// position and reports it to its listeners on the main thread, once or every scan span.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The stand-in device's position: central Zhengzhou, the seed assets' city, in BD-09 (bd09ll), fixed within 30 m, heading north. */
    static final double DEVICE_LATITUDE = 34.7466;
    static final double DEVICE_LONGITUDE = 113.6253;
    static final float DEVICE_RADIUS = 30f;

    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation(DEVICE_LATITUDE, DEVICE_LONGITUDE, DEVICE_RADIUS, 0f);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * Refuses to run before the user's privacy consent has been passed in.
     */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LocationClient: privacy agreement not accepted");
        }
    }

    public static void setAgreePrivacy(boolean isAgree) {
        agreePrivacy = isAgree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
