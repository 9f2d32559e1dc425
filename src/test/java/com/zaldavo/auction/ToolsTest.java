/*
 * Robolectric tests, run through the app's AppHarness base, of the base-library pieces the app
 * uses: the web page screen and fragment, the map trace overlay, and the date, JSON and HTTP
 * helpers. Each test builds its own activity, fragment or map, drives it with calls, clicks or
 * shadow hooks, and then checks what the shadows recorded. The web screen's page address is also
 * fetched over HTTP to check that the server answers with HTML. The date test swaps the JVM
 * default time zone and restores it in a finally block, so later tests see the original zone.
 */
package com.zaldavo.auction;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceLayer;
import com.baidu.mapsdkplatform.comapi.map.trace.TraceManager;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.garleria.base.Constants;
import com.garleria.base.WebViewActivity;
import com.garleria.base.WebViewFragment;
import com.garleria.base.http.Interceptor.formatter.JSONFormatter;
import com.garleria.base.http.RetrofitCustomizeInterceptorManager;
import com.garleria.base.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base library calls: the web page screen, the map trace, and the helpers offered to callers. */
public class ToolsTest extends AppHarness {

    /** J41: WebViewActivity loads the stub server's page with pull-to-refresh off and follows tapped links; back walks the page's history, close ends the screen. */
    @Test
    public void webScreenLoadsTheServersPageGoesBackAndCloses() throws IOException {
        SettingActivity caller = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The title, type 2 and id 101 travel to the web screen, and the type and id reappear as
        // query parameters of the loaded URL checked below.
        ActivityStartManager.startRichTextActivity(caller, "公告", 2, 101);
        WebViewActivity web = next(caller, WebViewActivity.class);
        assertEquals("公告", text(web, R.id.tv_actionbar_title));
        WebView view = web.findViewById(R.id.purchase_webview);
        ShadowWebView page = shadowOf(view);
        String url = page.getLastLoadedUrl();
        assertEquals(Constants.BASE_URL + "/news-server/v1/a/rtv?type=2&id=101", url);
        // This is a real request to the loaded address; try-with-resources closes the response
        // even when the assertion fails.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).header("Accept", "text/html").build()).execute()) {
            assertTrue(answer.body().string().startsWith("<!DOCTYPE html>"));
        }
        // autoRefresh returns whether a refresh started, so false shows that pull-to-refresh is
        // off on this screen.
        assertFalse(((SmartRefreshLayout) web.findViewById(R.id.swipe_refresh_layout)).autoRefresh());
        // a tapped web link loads in the page; another scheme goes to the app that opens it
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(view, url + "&link=1"));
        // True means the client handled the tel link itself, here by starting another activity
        // whose data is the same URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "tel://10086"));
        assertEquals("tel://10086", shadowOf(web).getNextStartedActivity().getDataString());

        // Two history entries make going back possible, so the back button steps back one page
        // instead of finishing the screen.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(url + "&link=1");
        click(web, R.id.iv_back);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Closing runs the page's onBrowserClose script first, and the screen finishes only once
        // the script's callback answers; the test feeds it "null".
        click(web, R.id.iv_close);
        assertEquals("javascript:onBrowserClose('android')", page.getLastEvaluatedJavascript());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertTrue(web.isFinishing());
    }

    /** J41: a WebViewFragment made with newInstance(url) reloads its page when pulled, and the pull ends when the page has loaded. */
    @Test
    public void webFragmentPullReloadsThePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewFragment fragment = WebViewFragment.newInstance(Constants.BASE_URL + "/news-server/v1/a/rtv?type=1&id=1");
        // commitNow attaches the fragment at once, so its views can be found on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView view = host.findViewById(R.id.purchase_webview);
        SmartRefreshLayout refresh = host.findViewById(R.id.swipe_refresh_layout);
        // Starting a refresh reloads the page exactly once, and the layout stays refreshing until
        // the page reports progress 100.
        assertTrue(refresh.autoRefresh());
        assertEquals(1, shadowOf(view).getReloadInvocations());
        assertEquals(RefreshState.Refreshing, refresh.getState());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** J42: an added trace is drawn on the map's layer and animated to its end; clearTrace empties the layer, release takes it off the map. */
    @Test
    public void traceIsDrawnAnimatedClearedAndReleased() {
        MapSurfaceView map = new MapSurfaceView(RuntimeEnvironment.getApplication());
        TraceManager manager = new TraceManager(map);
        manager.registerHandlers();
        // Events are collected in arrival order: positions as "lat*1000,lng*1000" strings,
        // percents as integers, and the string "finish".
        List<Object> heard = new ArrayList<>();
        manager.setAnimationListener(new TraceAnimationListener() {
            public void onTraceAnimationUpdate(int percent) {
                heard.add(percent);
            }

            public void onTraceAnimationFinish() {
                heard.add("finish");
            }

            public void onTraceUpdatePosition(LatLng position) {
                heard.add(Math.round(position.latitude * 1000) + "," + Math.round(position.longitude * 1000));
            }
        });
        List<LatLng> points = Arrays.asList(new LatLng(34.75, 113.62), new LatLng(34.76, 113.65));
        TraceOverlay trace = manager.addTrace(new TraceOptions().points(points).animate(true).animationTime(300).trackMove(true));
        // Once addTrace has run, the trace's layer is the map's first overlay.
        TraceLayer layer = map.getBaseMap().getOverlays().get(0);
        // Idling 300 ms, the full animationTime, lets the animation run to its end before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, layer.getPoints().size());
        // The only position heard is the last point, 34.76, 113.65, rounded to 34760,113650; it is
        // followed by 100 percent and then the finish.
        assertEquals(Arrays.asList("34760,113650", 100, "finish"), heard);

        // Setting three points on the live trace redraws it on the same layer, so the point count
        // becomes 3.
        trace.setPoints(Arrays.asList(points.get(0), points.get(1), new LatLng(34.77, 113.66)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(3, layer.getPoints().size());
        manager.clearTrace();
        assertTrue(layer.getPoints().isEmpty());
        manager.release();
        assertTrue(map.getBaseMap().getOverlays().isEmpty());
    }

    /** J43: DateUtil's weekday and unit formats, JSONFormatter through Gson, and a service with its own OkHttp builder. */
    @Test
    public void helpersFormatDatesAndJsonAndCustomServicesParseRootAnswers() {
        java.util.Date date = DateUtil.stringToDate("2024-03-06 14:30:00", DateUtil.DatePattern.ONLY_DAY_TIME);
        // 2024-03-06 was a Wednesday.
        assertEquals("星期三", DateUtil.getWeekOfDate(date));
        assertEquals("03月06日 14:30", DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_MONTH_SEC_CN));
        // 3725 s is 1 h, 2 min and 5 s; the leftover seconds are dropped.
        assertEquals("1小时2分", DateUtil.getTimeContentBySecond(3725));
        // yesterday's noon reads 昨天 also in the hours after midnight in a zone east of UTC
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        long day = 24 * 60 * 60 * 1000L;
        // Half the milliseconds since UTC midnight, so always under 12 hours.
        long sinceMidnight = now % day / 2;
        // An offset of day - sinceMidnight puts local time exactly sinceMidnight past local
        // midnight: at 10:00 UTC, sinceMidnight is 5 h, the offset is 19 h and local time is
        // 05:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (day - sinceMidnight), "east"));
        try {
            // now - sinceMidnight lands on local midnight, and half a day less is yesterday's
            // noon; in the example, 05:00 - 5 h - 12 h gives 12:00 the day before.
            assertEquals("昨天", DateUtil.getStrDate(now - sinceMidnight - day / 2));
        } finally {
            // Restoring the zone keeps the change out of other tests.
            TimeZone.setDefault(zone);
        }
        // Valid JSON comes back pretty-printed with two-space indents.
        assertEquals("{\n  \"code\": 200\n}", JSONFormatter.formatJSON("{\"code\":200}"));
        // Malformed JSON yields an empty string rather than an exception.
        assertEquals("", JSONFormatter.formatJSON("{"));

        // This builder's interceptor sets the Authorization header on each request made through
        // it.
        OkHttpClient.Builder own = new OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "tk-user2").build()));
        // The service is built on the caller's builder, so getUserInfo goes out with the header
        // set above.
        HttpService service = new RetrofitCustomizeInterceptorManager(own).create(HttpService.class);
        // blockingFirst waits for the observable's first answer; the expected nickname is that of
        // the user reached with tk-user2.
        assertEquals("李女士", service.getUserInfo().blockingFirst().getData().getNickName());
    }
}
