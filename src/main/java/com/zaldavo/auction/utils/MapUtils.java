/*
 * Keeps the points whose coordinates fall inside the area the map currently shows on screen. The
 * map projection turns the screen's top-left and bottom-right pixels into coordinates. Those two
 * corners form a latitude/longitude box, and each point is tested against it.
 */
package com.zaldavo.auction.utils;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.zaldavo.auction.entity.PointEntity;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {


    /**
     * 过滤不再当前屏幕里的点
     * @param activity
     * @param map
     * @param points
     * @return
     */
    public static List<PointEntity> filterOutOfScreen(Activity activity, BaiduMap map, List<PointEntity> points) {

        //获取像素，这个返回的对象中包含了屏幕的各种信息，宽、高、密度信息
        WindowManager windowManager = activity.getWindowManager();
        // Uses the default display's full pixel size, so the box spans the whole screen and not
        // just the map view's own bounds.
        DisplayMetrics display = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(display);
        //拿到屏幕的宽
        int width = display.widthPixels;
        //拿到屏幕的高
        int height = display.heightPixels;

        Point point_lu = new Point();
        point_lu.x = 0;
        point_lu.y = 0;

        LatLng latlng_lu = map.getProjection().fromScreenLocation(point_lu);

        Log.e("", latlng_lu+"");


        Point point_rd = new Point();

        point_rd.x = width;
        point_rd.y = height;

        LatLng latlng_rd = map.getProjection().fromScreenLocation(point_rd);

        Log.e("", latlng_rd+"");
        List<PointEntity> showPointList = new ArrayList<>();

        // 屏幕两角的经纬度范围
        double minLat = Math.min(latlng_lu.latitude, latlng_rd.latitude);
        // The corners are put in order with min and max because the top-left pixel maps to the
        // higher latitude. This keeps the range checks below valid whichever corner comes out
        // larger.
        double maxLat = Math.max(latlng_lu.latitude, latlng_rd.latitude);
        double minLng = Math.min(latlng_lu.longitude, latlng_rd.longitude);
        double maxLng = Math.max(latlng_lu.longitude, latlng_rd.longitude);

        for (PointEntity point : points) {

            LatLng latLng = point.getLatLng();

            // The bounds are inclusive, so a point exactly on an edge of the box is kept.
            if (latLng.latitude >= minLat && latLng.latitude <= maxLat && latLng.longitude >= minLng && latLng.longitude <= maxLng) {

                showPointList.add(point);

            }
        }

        return showPointList;

    }


}
