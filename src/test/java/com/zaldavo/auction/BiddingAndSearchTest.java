package com.zaldavo.auction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.entity.AuctionDetailsEntity;
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.AuctionDetailsActivity;
import com.zaldavo.auction.ui.activity.CertificationCenterActivity;
import com.zaldavo.auction.ui.activity.CooperativeAssetsActivity;
import com.zaldavo.auction.ui.activity.MapActivity;
import com.zaldavo.auction.ui.activity.SearchActivity;
import com.zaldavo.auction.ui.activity.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18-J21: bidding details, search, cooperative assets and the asset map. */
public class BiddingAndSearchTest extends AppHarness {

    private static AuctionDetailsActivity details(int biddingListId) {
        return start(AuctionDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuctionDetailsActivity.class)
                .putExtra("id", biddingListId));
    }

    /** J18: details with a running countdown, sign up, a too-low price refused, a price that moves the price and count. */
    @Test
    public void signingUpAndBiddingMoveTheCountAndThePrice() {
        loginAs("tk-user1");
        AuctionDetailsActivity a = details(103);
        waitUntil(() -> text(a, R.id.tv_current_price).equals("¥18000.0"));
        assertEquals("3人报名", text(a, R.id.tv_people));
        String left = text(a, R.id.tv_time);
        waitUntil(() -> !text(a, R.id.tv_time).equals(left));
        click(a, R.id.tv_confirm);
        waitForToast("报名成功");
        assertEquals("已报名", text(a, R.id.tv_confirm));
        waitUntil(() -> text(a, R.id.tv_people).equals("4人报名"));
        ((EditText) a.findViewById(R.id.et_price)).setText("17000");
        click(a, R.id.tv_quote);
        waitForToast("出价不能低于¥18000");
        ((EditText) a.findViewById(R.id.et_price)).setText("18500");
        click(a, R.id.tv_quote);
        waitForToast("出价成功");
        waitUntil(() -> text(a, R.id.tv_current_price).equals("¥18500.0"));
        AuctionDetailsEntity server = service().getAuctionDetails(103).blockingFirst().getData();
        assertEquals(18500, server.getCurrentPrice(), 0);
        assertEquals(4, server.getCount());
    }

    /** The sign-up is behind the certification gate: an uncertified user is sent to the certification centre. */
    @Test
    public void uncertifiedUserIsSentToCertificationInsteadOfSigningUp() {
        loginAs("tk-user2");
        AuctionDetailsActivity a = details(103);
        click(a, R.id.tv_confirm);
        assertEquals("需要进行实名认证才能报名，请进行认证后再次报名竞租", ShadowToast.getTextOfLatestToast());
        next(a, CertificationCenterActivity.class);
        assertFalse(service().getSignState(103).blockingFirst().getData());
    }

    /** J19: an empty keyword is refused; a keyword lists the matching auctions in progress, a row opens its bidding. */
    @Test
    public void searchListsMatchingAuctionsAndOpensTheBidding() {
        SearchActivity search = start(SearchActivity.class, new Intent());
        click(search, R.id.tv_search);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_text)).setText("商铺");
        click(search, R.id.tv_search);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView list = ((SwipeRecyclerView) result.findViewById(R.id.rv_list)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("中原路88号临街商铺", text(row(list, 0), R.id.tv_title));
        click(row(list, 0));
        AuctionDetailsActivity details = next(result, AuctionDetailsActivity.class);
        waitUntil(() -> text(details, R.id.tv_current_price).equals("¥5800.0"));
    }

    /** J20: category and sort go to the server, the search box narrows the list, a row opens the asset. */
    @Test
    public void cooperativeAssetsFilterSortSearchAndOpen() {
        CooperativeAssetsActivity a = start(CooperativeAssetsActivity.class, new Intent());
        RecyclerView list = ((SwipeRecyclerView) a.findViewById(R.id.rv_list)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        pick(a, R.id.tv_2, 2);
        pick(a, R.id.tv_1, 2);
        assertEquals("剩余面积大小", text(a, R.id.tv_1));
        waitUntil(() -> titles(list).equals(List.of("滨河商业街3号", "中原路66号商铺")));
        ((EditText) a.findViewById(R.id.et_text)).setText("中原路");
        click(a, R.id.tv_search);
        waitUntil(() -> titles(list).equals(List.of("中原路66号商铺")));
        click(row(list, 0));
        Intent intent = opened(a, AssetDetailActivity.class);
        assertEquals(107, intent.getIntExtra("id", 0));
        assertEquals(7, intent.getIntExtra("assetsId", 0));
    }

    /** J21: district markers, a district tap opens its points, a point tap lists its assets, each row opening by its phase; use type and area filter. */
    @Test
    public void mapShowsMarkersPerLevelFiltersAndListsAPointsAssets() {
        MapActivity a = start(MapActivity.class, new Intent());
        MapView mapView = a.findViewById(R.id.map_view);
        BaiduMap map = mapView.getMap();
        // my location: the first fix centres the map on the device
        waitUntil(() -> Math.abs(map.getMapStatus().target.latitude - 34.7466) < 1e-6);
        waitUntil(() -> titles(map).equals(List.of("老城区")));
        tap(mapView, marker(map, "老城区"));
        waitUntil(() -> titles(map).equals(List.of("中原路", "滨河路")));
        assertTrue(map.getMapStatus().zoom >= 15);
        tap(mapView, marker(map, "中原路"));
        Dialog dialog = listDialog();
        assertEquals("共2个资产", text(dialog.getWindow().getDecorView(), R.id.tv_count));
        // each row opens as its phase's list does: the bidding asset its bidding screen, the announced one its announcement
        click(row(dialog.findViewById(R.id.rv_dialog), 0));
        assertEquals(102, opened(a, AuctionDetailsActivity.class).getIntExtra("id", 0));
        // the 办公用房 tab, then an area range: a reversed range is refused
        click(((ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_map)).getChildAt(0)).getChildAt(1));
        waitUntil(() -> titles(map).equals(List.of("科创园")));
        area(a, "300", "100");
        assertEquals("最小面积不能大于最大面积", ShadowToast.getTextOfLatestToast());
        area(a, "100", "200");
        tap(mapView, marker(map, "科创园"));
        Dialog office = listDialog();
        assertEquals("共1个资产", text(office.getWindow().getDecorView(), R.id.tv_count));
        click(row(office.findViewById(R.id.rv_dialog), 0));
        Intent announced = opened(a, AssetDetailActivity.class);
        assertEquals(101, announced.getIntExtra("id", 0));
        assertEquals(1, announced.getIntExtra("fromWhere", 0));
    }

    /** J21: a map closed before its location permission is answered closes cleanly. */
    @Test
    public void mapClosedBeforeThePermissionAnswerCloses() {
        Robolectric.buildActivity(MapActivity.class).create().destroy();
    }

    /** The point's asset list, once its request's progress dialog has given way to it. */
    private static Dialog listDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void area(MapActivity a, String left, String right) {
        ((EditText) a.findViewById(R.id.et_area_left)).setText(left);
        ((EditText) a.findViewById(R.id.et_area_right)).setText(right);
        click(a, R.id.tv_filter);
    }

    private static void pick(CooperativeAssetsActivity a, int tab, int position) {
        click(a, tab);
        RecyclerView choices = a.findViewById(R.id.rv_dialog);
        click(row(choices, position));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((AuctionItemEntity) item).getTitle());
        }
        return titles;
    }

    private static List<String> titles(BaiduMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : everywhere(map)) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static List<Marker> everywhere(BaiduMap map) {
        return map.getMarkersInBounds(new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build());
    }

    private static Marker marker(BaiduMap map, String title) {
        for (Marker marker : everywhere(map)) {
            if (marker.getTitle().equals(title)) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /** A finger tap just above the marker's anchor, where its icon is drawn. */
    private static void tap(MapView mapView, Marker marker) {
        Point p = mapView.getMap().getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
