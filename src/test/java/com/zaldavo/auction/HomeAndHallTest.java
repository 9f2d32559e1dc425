/*
 * Exercises MainActivity's home tab, the auction hall and the followed lists under Robolectric by
 * reaching into fragments and their views. main seeds the preferences a launch leaves behind so
 * MainActivity opens straight to its tabs, and tab taps the bottom bar. The hall and the 关注 tab
 * each host an AuctionFragment, found in fragment manager order, so the tests take index 0 as the
 * hall and index 1 as the watched lists. Each AuctionFragment holds AuctionChildFragment pages
 * with one AuctionItemFragment per phase, and list finds a page by its type argument. titles and
 * showsRows read what the user sees, and waitUntil polls because every list is filled by requests.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garleria.base.WebViewActivity;
import com.garleria.base.http.HttpManager;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.garleria.library.ViewSwitcher;
import com.youth.banner.Banner;
import com.zaldavo.auction.ui.activity.ActivityDetailActivity;
import com.zaldavo.auction.ui.activity.AssetContributionActivity;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.AuctionDetailsActivity;
import com.zaldavo.auction.ui.activity.CooperativeAssetsActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.MapActivity;
import com.zaldavo.auction.ui.activity.MessageActivity;
import com.zaldavo.auction.ui.activity.MyAssetActivity;
import com.zaldavo.auction.ui.activity.NewsActivity;
import com.zaldavo.auction.ui.activity.PropertyRepairActivity;
import com.zaldavo.auction.ui.activity.ReleaseCooperationActivity;
import com.zaldavo.auction.ui.activity.SearchActivity;
import com.zaldavo.auction.ui.activity.ServiceActivity;
import com.zaldavo.auction.ui.fragment.AuctionChildFragment;
import com.zaldavo.auction.ui.fragment.AuctionFragment;
import com.zaldavo.auction.ui.fragment.AuctionItemFragment;
import com.zaldavo.auction.ui.fragment.CompanyActivityFragment;
import com.zaldavo.auction.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11 home tab, J12 auction hall and my sign-ups, J13 followed items, all inside MainActivity. */
public class HomeAndHallTest extends AppHarness {

    /** J11: the banner opens its item's page, the label tells of unread messages, each entry opens its screen. */
    @Test
    public void homeBannerOpensItsPageAndEntriesOpenTheirScreens() {
        // This account is expected to have unread messages and three banner items.
        loginAs("tk-user1");
        MainActivity main = main();
        View home = all(main.getSupportFragmentManager(), HomeFragment.class).get(0).getView();
        Banner banner = home.findViewById(R.id.banner);
        // The banner items arrive by request, so their count is awaited before any tap.
        waitUntil(() -> banner.getRealCount() == 3);
        // The banner's ViewPager2 holds a RecyclerView as its first child, and the first row it
        // has laid out is tapped.
        click(rows((RecyclerView) banner.getViewPager2().getChildAt(0)).get(0));
        // The banner item opens WebViewActivity on the news page for its id under BASE_URL.
        assertEquals(com.garleria.base.Constants.BASE_URL + "/news-server/v1/a/rtv?type=1&id=101",
                opened(main, WebViewActivity.class).getStringExtra("url"));
        // The label changes from 消息 to 新消息 once the unread request answers.
        waitUntil(() -> text(home, R.id.tv_message).equals("新消息"));
        // entries and screens are parallel: the id at each index must open the activity at the
        // same index, so an entry added to one needs its screen added to the other.
        int[] entries = {R.id.ll_search, R.id.ll_msg, R.id.item_cooperative_assets, R.id.item_assets_map,
                R.id.item_release_cooperation, R.id.item_news, R.id.item_my_assets, R.id.item_online_payment,
                R.id.item_property_repair, R.id.item_contact_customer_service};
        List<Class<? extends Activity>> screens = asList(SearchActivity.class, MessageActivity.class, CooperativeAssetsActivity.class,
                MapActivity.class, ReleaseCooperationActivity.class, NewsActivity.class, MyAssetActivity.class, AssetContributionActivity.class,
                PropertyRepairActivity.class, ServiceActivity.class);
        // The news entry must be visible before the loop taps it, which main arranges through
        // KEY_NEW_TOGGLE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.item_news).getVisibility());
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            // Each tap must start its matching screen before the next entry is tapped.
            opened(main, screens.get(i));
        }
    }

    /** J11: the three auction entries switch to the 竞价 tab, on its 公告中, 进行中 or 我的报名 page. */
    @Test
    public void auctionEntriesSwitchToTheHallPages() {
        // No login here, because these three entries only switch tabs and pages.
        MainActivity main = main();
        View home = all(main.getSupportFragmentManager(), HomeFragment.class).get(0).getView();
        AuctionFragment hall = all(main.getSupportFragmentManager(), AuctionFragment.class).get(0);
        // vp_auction in the hall's first child holds the phase pages, while vs_auction switches
        // the hall's own top pages.
        ViewPager rooms = child(hall, 0).getView().findViewById(R.id.vp_auction);
        ViewSwitcher hallPages = hall.getView().findViewById(R.id.vs_auction);
        click(home.findViewById(R.id.item_assets_under_auction));
        // Index 1 of the home switcher is the 竞价 tab.
        assertEquals(1, ((ViewSwitcher) main.findViewById(R.id.vs_home)).getSwitcherHelper().getCurrentIndex());
        // Page 1 is 进行中 and page 0 公告中, one below the type numbers list uses.
        assertEquals(1, rooms.getCurrentItem());
        click(home.findViewById(R.id.item_announcement_hall));
        assertEquals(0, rooms.getCurrentItem());
        click(home.findViewById(R.id.item_my_rank));
        // Index 1 of the hall's own switcher is 我的报名.
        assertEquals(1, hallPages.getSwitcherHelper().getCurrentIndex());
    }

    /** J11: logged out, the entries behind the login gate open LoginActivity and the label stays 消息. */
    @Test
    public void loggedOutGatedEntriesOpenLogin() {
        // Without loginAs the session is empty, so each listed entry must go to LoginActivity.
        MainActivity main = main();
        View home = all(main.getSupportFragmentManager(), HomeFragment.class).get(0).getView();
        for (int id : new int[]{R.id.ll_msg, R.id.item_release_cooperation, R.id.item_my_assets, R.id.item_online_payment,
                R.id.item_property_repair, R.id.item_contact_customer_service}) {
            click(home.findViewById(id));
            opened(main, LoginActivity.class);
        }
        // Only the latest toast is read, so this proves the last gated tap warned, not every one.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // No unread request is made logged out, so the label keeps its plain text.
        assertEquals("消息", text(home, R.id.tv_message));
    }

    /** J12: the hall lists each phase; a search narrows every list, a cleared box restores them; rows open their screens. */
    @Test
    public void hallListsEachPhaseAndSearchNarrowsThem() {
        MainActivity main = main();
        // The hall tab is opened so its pages exist and load before their lists are read.
        tab(main, 1);
        AuctionFragment hall = all(main.getSupportFragmentManager(), AuctionFragment.class).get(0);
        // Types 1, 2 and 3 pick the 公告中, 进行中 and 已结束 pages of the hall's first child.
        SwipeRecyclerView announced = list(child(hall, 0), 1), running = list(child(hall, 0), 2), ended = list(child(hall, 0), 3);
        // Each list loads on its own request, so the counts 2, 2 and 6 are awaited together.
        waitUntil(() -> titles(announced).size() == 2 && titles(running).size() == 2 && titles(ended).size() == 6);
        assertEquals(asList("科创大厦A座1201室", "锦绣花园地下车位B-12"), titles(announced));
        ((EditText) hall.getView().findViewById(R.id.et_text)).setText("中原路");
        // The keyword goes to every phase: 进行中 and 已结束 keep one row each and 公告中 has none, which
        // shows its empty view instead of rows.
        click(hall.getView().findViewById(R.id.tv_search));
        waitUntil(() -> titles(running).size() == 1 && titles(ended).size() == 1 && !showsRows(announced));
        assertEquals(asList("中原路88号临街商铺"), titles(running));
        click(rows(running.getRecyclerView()).get(0));
        // A 进行中 row opens AuctionDetailsActivity with its auction id, here 102.
        assertEquals(102, opened(main, AuctionDetailsActivity.class).getIntExtra("id", 0));
        click(rows(ended.getRecyclerView()).get(0));
        // An 已结束 row opens AssetDetailActivity instead, with id 107, assetsId 7 and fromWhere 3.
        Intent asset = opened(main, AssetDetailActivity.class);
        assertEquals(asList(107, 7, 3), asList(asset.getIntExtra("id", 0), asset.getIntExtra("assetsId", 0), asset.getIntExtra("fromWhere", 0)));
        ((EditText) hall.getView().findViewById(R.id.et_text)).setText("");
        waitUntil(() -> titles(ended).size() == 6 && showsRows(announced));
    }

    /** J12: 我的报名 is empty while logged out and lists the user's sign-ups per phase once the login is posted. */
    @Test
    public void mySignUpsFillOnLogin() {
        // Started logged out, so 我的报名 has nothing to load at first.
        MainActivity main = main();
        tab(main, 1);
        AuctionFragment hall = all(main.getSupportFragmentManager(), AuctionFragment.class).get(0);
        // The second tab of the hall's strip shows 我的报名, whose pages live in the second
        // AuctionChildFragment.
        click(tabs(hall).getChildAt(1));
        SwipeRecyclerView running = list(child(hall, 1), 2), ended = list(child(hall, 1), 3);
        assertFalse(showsRows(running));
        // The login comes after the lists were built, so they must refill on the login itself, not
        // only on creation.
        loginAs("tk-user1");
        waitUntil(() -> titles(running).size() == 1 && titles(ended).size() == 1);
        assertEquals(asList("中原路88号临街商铺"), titles(running));
        assertEquals(asList("科创大厦B座0803室"), titles(ended));
        assertTrue(showsRows(running));
    }

    /** J13: 关注 lists the watched assets per phase; a row's delete icon unfollows it on the server. */
    @Test
    public void watchedListsShowFollowedAssetsAndDeleteUnfollows() {
        loginAs("tk-user1");
        MainActivity main = main();
        // Tab 3 is 关注; its AuctionFragment is the second in the manager, after the hall's.
        tab(main, 3);
        AuctionChildFragment watched = child(all(main.getSupportFragmentManager(), AuctionFragment.class).get(1), 0);
        SwipeRecyclerView announced = list(watched, 1), running = list(watched, 2);
        waitUntil(() -> titles(announced).size() == 1 && titles(running).size() == 1);
        assertEquals(asList("科创大厦A座1201室"), titles(announced));
        assertEquals(asList("中原路88号临街商铺"), titles(running));
        // The delete icon inside the row unfollows, and with its only row gone the list falls back
        // to its empty view.
        click(rows(announced.getRecyclerView()).get(0).findViewById(R.id.iv_delete));
        waitUntil(() -> !showsRows(announced));
        // The server must report asset 101 as no longer collected, so the removal is more than a
        // local row change.
        assertFalse(service().getAssetsCollectedStatus(101).blockingFirst().getData());
    }

    /** J13 (issue 10): a follow made on an asset's page reloads the open 关注 list through EventBus. */
    @Test
    public void followOnTheAssetPageReloadsTheWatchedList() {
        loginAs("tk-user1");
        MainActivity main = main();
        // 关注 is opened first so its list exists and has loaded before the follow, then the hall is
        // shown to reach the asset.
        tab(main, 3);
        tab(main, 1);
        SwipeRecyclerView hallAnnounced = list(child(all(main.getSupportFragmentManager(), AuctionFragment.class).get(0), 0), 1);
        SwipeRecyclerView announced = list(child(all(main.getSupportFragmentManager(), AuctionFragment.class).get(1), 0), 1);
        waitUntil(() -> titles(hallAnnounced).size() == 2 && titles(announced).size() == 1);
        // The second 公告中 row is the asset not yet followed.
        click(rows(hallAnnounced.getRecyclerView()).get(1));
        AssetDetailActivity detail = next(main, AssetDetailActivity.class);
        click(detail, R.id.tv_attention);
        waitForToast("关注成功");
        // The open 关注 list must grow to two with no tap on it, so the reload comes from the follow
        // event.
        waitUntil(() -> titles(announced).size() == 2);
        assertEquals(asList("科创大厦A座1201室", "锦绣花园地下车位B-12"), titles(announced));
    }

    /** J13: 企业活动 lists the followed activities and opens one; a failed load-more leaves the rows (issue 10). */
    @Test
    public void followedActivitiesStayWhenLoadMoreFails() {
        loginAs("tk-user1");
        MainActivity main = main();
        tab(main, 3);
        AuctionFragment watch = all(main.getSupportFragmentManager(), AuctionFragment.class).get(1);
        // The second tab of the 关注 fragment holds CompanyActivityFragment.
        click(tabs(watch).getChildAt(1));
        CompanyActivityFragment activities = all(watch.getChildFragmentManager(), CompanyActivityFragment.class).get(0);
        SwipeRecyclerView list = activities.getView().findViewById(R.id.rv_list);
        waitUntil(() -> titles(list).size() == 1);
        assertEquals(asList("科创园企业招商推介会"), titles(list));
        click(rows(list.getRecyclerView()).get(0));
        assertEquals(1, opened(main, ActivityDetailActivity.class).getIntExtra("id", 0));
        // Replacing the Authorization header with tk-expired makes the next request fail as an
        // expired login.
        HttpManager.getInstance().addHeader("Authorization", "tk-expired");
        // Load-more is called through the status container's listener instead of by scrolling.
        list.getStatusViewContainer().getOnLoadListener().onLoadMore();
        waitForToast("登录已过期，请重新登录");
        // After the failure the loaded row stays and the list still shows rows, not the error
        // view.
        assertTrue(showsRows(list));
        assertEquals(1, titles(list).size());
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity as Splash leaves it: consent given, the news entry switched on. */
    private static MainActivity main() {
        SPUtils.getInstance().put("PROTOCOL", true);
        SPUtils.getInstance().put("KEY_NEW_TOGGLE", 1);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tab of MainActivity's bar (0 首页 ... 4 我的). */
    private static void tab(MainActivity main, int index) {
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(index));
    }

    private static AuctionChildFragment child(AuctionFragment hall, int index) {
        // Index 0 is the all-assets view and index 1 我的报名, as the tests use the hall.
        return all(hall.getChildFragmentManager(), AuctionChildFragment.class).get(index);
    }

    /** The list of the given phase (1 公告中, 2 进行中, 3 已结束) in an AuctionChildFragment. */
    private static SwipeRecyclerView list(AuctionChildFragment child, int type) {
        // Pages are matched by their type argument, so the pager's creation order does not matter;
        // a page not yet created ends in the AssertionError below.
        for (AuctionItemFragment page : all(child.getChildFragmentManager(), AuctionItemFragment.class)) {
            if (page.getArguments().getInt("type") == type) return page.getView().findViewById(R.id.rv_auction);
        }
        throw new AssertionError("no page " + type);
    }

    private static ViewGroup tabs(AuctionFragment hall) {
        // The strip's first child is the row of tab views, so getChildAt on the result picks a
        // tab.
        return (ViewGroup) ((ViewGroup) hall.getView().findViewById(R.id.tab_auction)).getChildAt(0);
    }

    private static List<String> titles(SwipeRecyclerView list) {
        List<String> out = new ArrayList<>();
        // Titles are read from each row's tv_title in row order.
        for (View row : rows(list.getRecyclerView())) out.add(text(row, R.id.tv_title));
        return out;
    }

    /** Whether the list's rows are in view (not the loading, empty or error view). */
    private static boolean showsRows(SwipeRecyclerView list) {
        // The RecyclerView's parent is the container the status view swaps out, so its visibility
        // tells rows from the other states.
        return ((View) list.getRecyclerView().getParent()).getVisibility() == View.VISIBLE;
    }
}
