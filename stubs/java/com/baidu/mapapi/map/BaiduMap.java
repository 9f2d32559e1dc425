// Stand-in for the Baidu map SDK (a renderer, not served): the map behind a MapView, keeping its status,
// markers and location layer, and drawing them onto the view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    /** Where the stand-in map opens: central Beijing (BD-09) at zoom 12, a city-wide view. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.915, 116.404);

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(DEFAULT_TARGET, 12f);
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * The status changes at once; the listener hears of it afterwards from the main thread's queue.
     */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        mapView.invalidate();
        reportStatus();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public Projection getProjection() {
        return new Projection(mapStatus, mapView.getWidth(), mapView.getHeight());
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> inside = new ArrayList<>();
        for (Marker marker : markers) {
            if (bounds.contains(marker.position)) {
                inside.add(marker);
            }
        }
        return inside;
    }

    void reportStatus() {
        final MapStatus status = mapStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(status);
                    // 3: a change the app asked for, not a gesture.
                    statusListener.onMapStatusChangeStart(status, 3);
                    statusListener.onMapStatusChange(status);
                    statusListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    /**
     * Unlike the SDK, which renders base map tiles, this stub draws only the markers and a plain
     * location dot.
     */
    void draw(Canvas canvas, Paint paint) {
        Projection projection = getProjection();
        for (Marker marker : inDrawOrder()) {
            Point point = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon.bitmap;
            canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), paint);
        }
        if (myLocationEnabled && myLocationData != null) {
            Point point = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            canvas.drawCircle(point.x, point.y, 12, paint);
        }
    }

    /**
     * A tap at view pixel (x, y) clicks the topmost marker whose icon covers it.
     */
    boolean tap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> ordered = inDrawOrder();
        for (int k = ordered.size() - 1; k >= 0; k--) {
            Marker marker = ordered.get(k);
            Point point = projection.toScreenLocation(marker.position);
            Bitmap icon = marker.icon.bitmap;
            float left = point.x - icon.getWidth() / 2f;
            if (x >= left && x <= left + icon.getWidth() && y >= point.y - icon.getHeight() && y <= point.y) {
                return markerClickListener != null && markerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        statusListener = null;
        markerClickListener = null;
    }

    private List<Marker> inDrawOrder() {
        List<Marker> ordered = new ArrayList<>(markers);
        Collections.sort(ordered, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return ordered;
    }
}
