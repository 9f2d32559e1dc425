/*
 * Builds a trace layer on either a surface-based or a texture-based map view, draws trace overlays
 * on it from background tasks, and passes engine messages to an animation listener on the main
 * thread. The constructor records the view kind in mapType so that release() detaches the layer
 * from the matching view. registerHandlers() must run before addTrace: it creates the dispatcher
 * that addTrace gives each trace, and it routes messages 65302 and 65303 to TraceHandler.
 * drawTrace turns the trace points into GeoPoints with CoordUtil.ll2mc and hands them to the layer
 * together with color, width and animation settings. release() unregisters the handlers, removes
 * the layer and sets the volatile destroyed flag.
 */
package com.baidu.mapsdkplatform.comapi.map.trace;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapsdkplatform.comapi.map.BaseMap;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.af;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.map.aq;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class TraceManager {

  /**
   * Stays null when a constructor receives a null view, so every method that uses it checks for
   * null first.
   */
  TraceLayer overlay;
  BaseMap baseMap;
  private TraceEventListener listener;
  private TraceHandler handler;
  /**
   * 1 selects the surface view and 2 the texture view in release(); the default of 1 holds when
   * the view was null.
   */
  private int mapType = 1;
  private TraceAnimationListener animationListener;
  private MapTextureView textureView;
  private MapSurfaceView surfaceView;
  /**
   * Volatile so that code on other threads calling isDestroyed sees the write made by release().
   */
  private volatile boolean destroyed = false;

  public TraceManager(MapSurfaceView surfaceView) {
    handler = new TraceHandler();
    // With a null view only the handler exists, and overlay, baseMap and the view fields stay
    // null.
    if (surfaceView == null) {
      return;
    }
    overlay = new TraceLayer();
    this.surfaceView = surfaceView;
    baseMap = surfaceView.getBaseMap();
    surfaceView.addOverlay(overlay);
    overlay.SetOverlayShow(true);
    mapType = 1;
  }

  public TraceManager(MapTextureView textureView) {
    handler = new TraceHandler();
    if (textureView == null) {
      return;
    }
    overlay = new TraceLayer();
    this.textureView = textureView;
    baseMap = textureView.getBaseMap();
    textureView.addOverlay(overlay);
    overlay.SetOverlayShow(true);
    mapType = 2;
  }

  /**
   * If this is skipped, addTrace attaches a null listener to each trace and no engine messages
   * reach TraceHandler.
   */
  public void registerHandlers() {
    listener = new TraceEventDispatcher(this);
    MessageProxy.registerMessageHandler(65302, handler);
    MessageProxy.registerMessageHandler(65303, handler);
  }

  /**
   * Returns the overlay at once; the drawing itself happens later in a TraceAddTask run through
   * i.b().execute.
   */
  public TraceOverlay addTrace(TraceOptions options) {
    if (options == null) {
      return null;
    }
    TraceOverlay traceOverlay = options.getOverlay();
    traceOverlay.mListener = listener;
    i.b().execute(new TraceAddTask(TraceManager.this, traceOverlay));
    return traceOverlay;
  }

  private boolean onTraceReady(TraceOverlay traceOverlay) {
    if (traceOverlay != null && overlay != null) {
      release();
    }
    return false;
  }

  public void clearTrace() {
    if (overlay == null) {
      return;
    }
    overlay.clear();
    overlay.a();
  }

  /**
   * Empties the layer before scheduling the redraw, so the old polyline is gone before the new one
   * is drawn.
   */
  final void restartTrace(TraceOverlay traceOverlay) {
    if (traceOverlay != null && overlay != null) {
      overlay.clear();
      i.b().execute(new TraceDrawTask(TraceManager.this, traceOverlay));
    }
  }

  final void drawTrace(TraceOverlay traceOverlay) {
    if (overlay != null && traceOverlay != null) {
      // Animation settings go to the layer before the polyline is added.
      boolean animateFlag = traceOverlay.isAnimate();
      overlay.a(animateFlag, traceOverlay.getAnimationTime(),
          traceOverlay.getAnimationDuration(),
          traceOverlay.getAnimationType());

      af polylineOption = new af(new ao().a(-15794282).b(14));
      List<GeoPoint> pList = toGeoPoints(traceOverlay);
      polylineOption.a(pList);

      // The trace's own color and width are applied to the line style.
      polylineOption.a(new aq().d(1032).a(traceOverlay.getColor()).b(traceOverlay.getWidth()));
      polylineOption.c = traceOverlay.isTrackMove();
      overlay.a(polylineOption);
    }
  }

  /**
   * Returns null when the overlay or its point list is null, and otherwise keeps the points in
   * their input order.
   */
  private List<GeoPoint> toGeoPoints(TraceOverlay traceOverlay) {
    if (traceOverlay != null && traceOverlay.getPoints() != null) {
    }
    else {
      return null;
    }
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    List<GeoPoint> pList = new ArrayList<>();
    for (LatLng point : traceOverlay.getPoints()) {
      GeoPoint p = CoordUtil.ll2mc(point);
      pList.add(p);
      builder.include(point);
    }
    return pList;
  }

  public void release() {
    // Unregisters both message ids, then detaches the layer from whichever view the constructor
    // stored.
    MessageProxy.unRegisterMessageHandler(65302, handler);
    MessageProxy.unRegisterMessageHandler(65303, handler);
    if (mapType == 1 && surfaceView != null) {
      surfaceView.removeOverlay(overlay);
    }
    else if (mapType == 2 && textureView != null) {
      textureView.removeOverlay(overlay);
    }
    if (animationListener != null) {
      animationListener = null;
    }
    // Set last, after the handlers and the layer are removed.
    destroyed = true;
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  /**
   * 绘制动画中途会回调该方法，并回传动画进度，以通知开发者
   *
   * @param listener 回调的listener方法
   */
  public void setAnimationListener(TraceAnimationListener listener) {
    this.animationListener = listener;
  }

  /**
   * Bound to the main looper, so every TraceAnimationListener callback runs on the UI thread.
   */
  private class TraceHandler extends h {

    /**
     * 构造一个运行在主线程上的Handler
     */
    TraceHandler() {
      super(Looper.getMainLooper());
    }

    @Override public void a(Message paramMessage) {
      if (paramMessage.what == 65302) {
        // Progress in arg1 from 1 to 1000 is divided by 10 with integer division; for example 555
        // becomes 55 and 1000 becomes 100, while values from 1 to 9 report 0.
        if (paramMessage.arg1 > 0 && paramMessage.arg1 <= 1000) {
          if (animationListener != null) {
            int ropx = paramMessage.arg1 / 10;
            animationListener.onTraceAnimationUpdate(ropx);
          }
        }

        // Checked apart from the progress value, so one message can carry both a last progress
        // value and the finish signal.
        if (paramMessage.arg2 == 1) {
          if (animationListener != null) {
            animationListener.onTraceAnimationFinish();
          }
        }
      }
      else if (paramMessage.what == 65303) {
        if (animationListener != null) {
          // Both args are divided by 100 as floats, and arg2 is passed as the first GeoPoint
          // argument; for example arg1 = 1234567 gives 12345.67.
          LatLng marker =
              CoordUtil.mc2ll(new GeoPoint(paramMessage.arg2 / 100.0f, paramMessage.arg1 / 100.0f));

          animationListener.onTraceUpdatePosition(marker);
        }
      }
    }
  }
}
