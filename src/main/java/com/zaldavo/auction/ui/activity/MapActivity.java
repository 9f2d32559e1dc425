/*
 * Shows asset points on a Baidu map, grouped by district when zoomed out and as single locations
 * once the zoom reaches 15. Every point request goes through getLocations, which records the level
 * in mZoomSize, numbers the request, and on success redraws all markers and replaces currentList.
 * Map zoom changes, tab picks and filter changes all call it with the current use type and area
 * range. Marker clicks look up currentList by title: a district marker zooms in to the detail
 * level, and a detail marker loads its asset list into a dialog. After the permission request
 * answers, a location client feeds the user's position to the map's location layer.
 */
package com.zaldavo.auction.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.manager.CallBack;
import com.garleria.base.utils.DisplayUtil;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.entity.LocationEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.ui.adapter.CustomTabAdapter;
import com.zaldavo.auction.utils.BDMapUtils;
import com.zaldavo.auction.widget.MapFilterView;
import com.zaldavo.auction.widget.dialog.MapListDialog;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MapActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tab_map)
    ScrollIndicatorView tabMap;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.map_filter_view)
    MapFilterView mapFilterView;

    /**
     * Created in startLocation after the permission request answers; onDestroy stops it only when
     * it was created.
     */
    private LocationClient mLocationClient;
    private BaiduMap baiduMap;
    private BaseQuickAdapter<AuctionItemEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * True until the first location fix has centred the map; after that, fixes only update the
     * location dot.
     */
    private boolean isFirst = true;
    /**
     * Points from the newest accepted getLocations answer, in drawing order; both marker click
     * branches search it by point name.
     */
    private List<LocationEntity> currentList;
    /**
     * Stays 0 until the first getLocations call, which sets it before the request is sent rather
     * than when the answer arrives.
     */
    private int mZoomSize;//1是区级 2是具体位置
    private double mAreaLeft;//选择的面积起始范围
    private double mAreaRight;//结束范围
    String[] tabNames = {"商业用房", "办公用房", "工业用房", "停车用房", "土地"};
    /**
     * Use type sent with every point and asset request; it starts at 2, the value the tab listener
     * gives to 商业用房, the first entry of tabNames.
     */
    int assetsUseType = 2;
    private int mPaiState = 0;
    /**
     * Incremented only in getLocations; each success callback compares its captured number against
     * it.
     */
    private int mLocationsRequest;//最近一次点位请求的序号

    /**
     * Opens the map straight away when the privacy agreement was already accepted; otherwise it
     * shows the privacy screen first, opens the map only if the callback reports agreement, and
     * otherwise shows a toast instead.
     */
    public static void start(Context context) {
        if (BDMapUtils.isAgreePrivacy()) {
            context.startActivity(new Intent(context, MapActivity.class));
        } else {
            BDMapUtils.startPrivacyActivity(context, new CallBack<Boolean>() {
                @Override
                public void onCallBack(Boolean agreed) {
                    if (agreed) {
                        Intent intent = new Intent(context, MapActivity.class);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.show("隐私协议未被允许，地图无法使用");
                    }
                }
            });
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        hideActionBar();
        // The action bar is hidden, so this spacer is sized to the status bar height to keep the
        // tabs below it; requestLayout applies the new height.
        viewStatusBar.getLayoutParams().height = DisplayUtil.getBarHeight(this);
        viewStatusBar.requestLayout();
        //获取地图对象
        baiduMap = mapView.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //设置地图状态变化监听
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图的变化
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图的变化结束
                float zoomSize = baiduMap.getMapStatus().zoom;
                Log.e("Garleria", "zoomSize:" + zoomSize);
                Log.e("Garleria", "mapStatus.target:" + mapStatus.target);
                // Only crossing the zoom 15 boundary triggers a request. Finishing at 16.2 with
                // mZoomSize 1 requests detailed points (2); finishing at 17 with mZoomSize already
                // 2 does nothing, so panning at detail level keeps the drawn markers; finishing at
                // 12 with mZoomSize 2 requests district points (1).
                if (zoomSize >= 15) {
                    if (mZoomSize == 2) {
                    } else {
                        //请求并且绘制为具体点
                        getLocations(2);
                    }
                } else {
                    if (mZoomSize != 1) {
                        getLocations(1);
                    }
                }

            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.e("garleria", "marker:" + marker.getTitle());
                // District level: the marker whose title equals a point name in currentList is
                // centred and zoomed to 15.5, which lies above the 15 boundary, and detailed
                // points are requested at once; returning true marks the click as handled.
                if (mZoomSize == 1) {
                    for (LocationEntity locationEntity : currentList) {
                        if (TextUtils.equals(locationEntity.getPointName(), marker.getTitle())) {
                            LatLng latLng = marker.getPosition();
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                            baiduMap.setMapStatus(mapStatusUpdate);
                            baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.5f));
                            getLocations(2);
                            return true;
                        }
                    }
                } else {
                    // Detail level: the first point whose name equals the marker title has its
                    // assets loaded into a dialog; a title with no match falls through to return
                    // false.
                    for (LocationEntity locationEntity : currentList) {
                        if (TextUtils.equals(locationEntity.getPointName(), marker.getTitle())) {
                            getAssetsMapList(locationEntity.getPointName());
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        requestPermission();

        initTabs();
    }

    /**
     * Fetches the assets at one point, filtered by the current use type and area range, behind a
     * progress bar; on success a MapListDialog gets the point name, the list size as text (3
     * assets give "3") and the list itself.
     */
    private void getAssetsMapList(final String pointName) {
        RetrofitManager.getInstance().create(HttpService.class)
                .getAssetsMapList(pointName, assetsUseType, mAreaLeft, mAreaRight)
                .compose(ProgressTransformer.<List<AuctionItemEntity>>applyProgressBar(this))
                .compose(new HttpTransformer<List<AuctionItemEntity>>(this))
                .subscribe(new HttpObserver<List<AuctionItemEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<AuctionItemEntity>> result) {
                        new MapListDialog(MapActivity.this, pointName, String.valueOf(result.getData().size()), result.getData()).show();
                    }
                });
    }


    private void initTabs() {
        //下划线
        ColorBar colorBar = new ColorBar(this, 0xff4270ED, DisplayUtil.dip2px(this, 3));
        colorBar.setWidth(DisplayUtil.dip2px(this, 30));
        tabMap.setScrollBar(colorBar);
        tabMap.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff4270ED, 0xff222222).setSize(19, 16));
        // The selected index is resolved to a name through tabNames, and the use type is chosen by
        // that name, not by the index. Reordering tabNames is therefore safe, but renaming a tab
        // changes which type it sends. Anything unmatched, here "土地", becomes 5.
        tabMap.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                String tabName = tabNames[select];
                if (TextUtils.equals("办公用房", tabName)) {
                    assetsUseType = 1;
                } else if (TextUtils.equals("商业用房", tabName)) {
                    assetsUseType = 2;
                } else if (TextUtils.equals("工业用房", tabName)) {
                    assetsUseType = 3;
                } else if (TextUtils.equals("停车用房", tabName)) {
                    assetsUseType = 4;
                } else {
                    assetsUseType = 5;
                }
                //按当前缩放级别重新请求
                getLocations(mZoomSize);
            }
        });
        tabMap.setAdapter(new CustomTabAdapter(tabNames));
        // A filter change stores the area range and state value, then redraws at the current
        // level; the stored range is sent with both point and asset requests.
        mapFilterView.setOnFilterChangedListener(new MapFilterView.OnFilterChangedListener() {
            @Override
            public void onFilterChangedListener(double left, double right, int paiState) {
                mAreaLeft = left;
                mAreaRight = right;
                mPaiState = paiState;
                getLocations(mZoomSize);
            }
        });
    }

    /**
     * mZoomSize is set before sending, so the map listener and marker clicks treat the new level
     * as current while the answer is pending. The captured number lets only the latest call draw:
     * with calls 3 and 4 in flight, a late answer to 3 is ignored.
     */
    private void getLocations(final int zoom) {
        mZoomSize = zoom;
        final int request = ++mLocationsRequest;
        RetrofitManager.getInstance().create(HttpService.class).getAssetsMap(zoom, assetsUseType, mAreaLeft, mAreaRight)
                .compose(ProgressTransformer.<List<LocationEntity>>applyProgressBar(this))
                .compose(new HttpTransformer<List<LocationEntity>>(this))
                .subscribe(new HttpObserver<List<LocationEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<LocationEntity>> result) {
                        // An answer to an older request is dropped, and all overlays are removed
                        // first, so only the latest result is shown.
                        if (request != mLocationsRequest) {
                            return;
                        }
                        // currentList is replaced at the same time, keeping marker clicks in step
                        // with what is drawn.
                        baiduMap.clear();
                        currentList = result.getData();
                        for (LocationEntity locationEntity : currentList) {
                            // Each point becomes one marker labelled with its name and count,
                            // placed at its stored latitude and longitude as given; the level
                            // passed in picks the marker layout.
                            addMarker(zoom, locationEntity.getPointName(), String.valueOf(locationEntity.getCount()), new LatLng(locationEntity.getLat(), locationEntity.getLng()));
                        }
                    }
                });

    }

    /**
     * 高德转百度
     */
    public LatLng gd2bd(LocationEntity locationEntity) {
        // Converts the entity's stored coordinates from the COMMON type to Baidu coordinates.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(new LatLng(locationEntity.getLat(), locationEntity.getLng()));
        // desLatLng 转换后的坐标点
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * 添加Marker
     */
    private void addMarker(int zoom, String text, String num, LatLng latLng) {
        //创建Marker覆盖物
        View view;
        String label;
        // Level 1 uses the district layout with the count on a second line, and any other level
        // uses the single-line layout; name "A" with count "12" gives "A\n(12)" or "A (12)".
        if (zoom == 1) {
            view = LayoutInflater.from(this).inflate(R.layout.layout_maptext, null, false);
            label = text + "\n(" + num + ")";
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.layout_maptext2, null, false);
            label = text + " (" + num + ")";
        }
        TextView textView = view.findViewById(R.id.tv_num);
        textView.setText(label);
        // The inflated view is never attached; fromView renders it into the marker bitmap, so the
        // label has to be set before this call.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        //添加覆盖物  设置点击事件
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(bitmap)
                .position(latLng)
                .zIndex(9)
                .animateType(MarkerOptions.MarkerAnimateType.grow)
                .title(text);

        // The marker's title is the bare point name without the count, which is what both click
        // branches compare against getPointName.
        baiduMap.addOverlay(markerOptions);

    }

    /**
     * 申请定位权限
     */
    private void requestPermission() {
        // Asks for coarse and fine location plus storage write in one request; RxPermissions emits
        // one combined Boolean, and on receiving it the location SDK is told privacy was accepted
        // before startLocation runs.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(new HttpTransformer<Boolean>(this))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LocationClient.setAgreePrivacy(true);
                        startLocation();
                    }
                });
    }

    /**
     * Configures the client for GPS, bd09ll coordinates and a fix every 1000 ms, then registers
     * MyLocationListener and starts it, so each fix reaches onReceiveLocation.
     */
    private void startLocation() {
        try {
            //定位初始化
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        //设置打开gps
        option.setOpenGps(true);

        option.setCoorType("bd09ll");
        //设置回调时间
        option.setScanSpan(1000);

        //给定位绑定配置
        mLocationClient.setLocOption(option);

        //注册监听
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        //开启定位
        mLocationClient.start();
    }

    /**
     * Receives each fix from the location client and publishes it to the map's location layer; on
     * the first fix only, it also moves the map centre there, and newLatLng keeps the current
     * zoom.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 定位的信息回调
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //如果定位信息为空 或者MapView销毁了就直接返回；
            if (bdLocation == null || mapView == null) {
                return;
            }
            //构造定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())//设置定位精度，单位是米
                    .direction(bdLocation.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(bdLocation.getLatitude())//设置纬度
                    .longitude(bdLocation.getLongitude())//设置经度
                    .build();
            //给定位图层绑定数据
            baiduMap.setMyLocationData(locationData);
            //初次定位时将地图移到定位点
            if (isFirst) {
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());//获取经纬度对象
                //地图状态Update对象
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                //更新地图状态
                baiduMap.setMapStatus(msu);
                // Cleared after the first move, so the fixes arriving every second afterwards
                // update only the dot and never pull the map back from where the user panned.
                isFirst = false;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//重绘地图
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Location updates are stopped before the map view is destroyed, and mapView is then set to
     * null so that a location callback arriving afterwards returns early in onReceiveLocation.
     */
    @Override
    protected void onDestroy() {
        //销毁定位客户端
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        //销毁地图
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

}
