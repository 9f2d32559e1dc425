/*
 * Drives the 创业+ screens end to end under Robolectric against the service that AppHarness reaches.
 * Each test starts a screen and waits until its lists or texts show the server's answers. It then
 * clicks rows and buttons and checks either the intent the screen started or the state that
 * service() reports back, so an action is shown to have reached the server and not only to have
 * raised a toast. The private helpers at the end turn an adapter's data into plain title lists, so
 * assertions compare strings instead of entities.
 */
package com.zaldavo.auction;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.WebViewActivity;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.entity.BusinessMenuEntity;
import com.zaldavo.auction.ui.activity.ActivityDetailActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.MyActivityActivity;
import com.zaldavo.auction.ui.activity.NewsActivity;
import com.zaldavo.auction.ui.activity.OrganizationChartActivity;
import com.zaldavo.auction.ui.activity.RichTextActivity;
import com.zaldavo.auction.ui.activity.SearchActivity;
import com.zaldavo.auction.ui.activity.ServiceActivity;
import com.zaldavo.auction.ui.fragment.BusinessFragment;
import com.zaldavo.auction.ui.fragment.NewsFragment;
import com.zaldavo.auction.widget.InputItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J23-J27: the 创业+ tab, activity details and lists, news and the enterprise directory. */
public class BusinessTest extends AppHarness {

    /** J23: the 创业+ tab shows the banner and the featured activities, and its entries open their screens. */
    @Test
    public void businessTabShowsBannerFeaturedActivitiesAndEntries() {
        // Stored before MainActivity is built, so anything that reads this preference while the
        // activity is set up sees 1.
        SPUtils.getInstance().put("KEY_NEW_TOGGLE", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the tab bar is the 创业+ tab; the click creates its BusinessFragment, which is
        // why the lookup on the next line finds one.
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2));
        View tab = all(main.getSupportFragmentManager(), BusinessFragment.class).get(0).getView();
        Banner banner = tab.findViewById(R.id.banner);
        RecyclerView list = ((SwipeRecyclerView) tab.findViewById(R.id.rv_news)).getRecyclerView();
        // getData holds only data items, so the header that row(list, 0) returns is not among the
        // four titles. Data item 0 sits at row 1, which is why clicking row 1 opens id 3, the
        // activity whose detail the next test loads with the same title.
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == 3 && titles(list).size() == 4);
        assertEquals("青年创业项目路演（第六期）", titles(list).get(0));
        click(row(list, 1));
        assertEquals(3, opened(main, ActivityDetailActivity.class).getIntExtra("id", 0));
        View header = row(list, 0);
        click(header.findViewById(R.id.item_1));
        opened(main, OrganizationChartActivity.class);
        click(header.findViewById(R.id.item_2));
        assertEquals(1, opened(main, MyActivityActivity.class).getIntExtra("type", 0));
        // This button and item_2 open the same screen and differ only in the type extra, 2 here
        // against 1 above.
        click(header.findViewById(R.id.iv_activity_btn));
        assertEquals(2, opened(main, MyActivityActivity.class).getIntExtra("type", 0));
        click(header.findViewById(R.id.item_4));
        assertEquals(1, opened(main, NewsActivity.class).getIntExtra("index", -1));
        click(tab.findViewById(R.id.ll_search));
        opened(main, SearchActivity.class);
        // No user is logged in for this test, so the message entry leads to LoginActivity.
        click(tab.findViewById(R.id.ll_msg));
        opened(main, LoginActivity.class);
    }

    /** J24: the detail, follow and unfollow, sign-up through ApplyDialog (an empty name refused), ask. */
    @Test
    public void activityDetailFollowsSignsUpAndAsks() {
        loginAs("tk-user1");
        ActivityDetailActivity a = start(ActivityDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityDetailActivity.class).putExtra("id", 3));
        // Both the title and answered() must hold before the first click, so the follow button
        // acts on a fully loaded detail.
        waitUntil(() -> text(a, R.id.tv_title).equals("青年创业项目路演（第六期）") && answered());
        assertEquals("451次浏览", text(a, R.id.tv_count));
        click(a, R.id.tv_attention);
        waitForToast("关注成功");
        // The follow button's label lives in its tab_text child, so the text is read from that
        // child and not from tv_attention itself.
        assertEquals("取消关注", text(a.findViewById(R.id.tv_attention), R.id.tab_text));
        // The server is asked directly, so the follow state is known to have been saved and not
        // only shown.
        assertTrue(service().getActivityCollectedStatus(3).blockingFirst().getData());
        click(a, R.id.tv_attention);
        waitForToast("取消关注成功");
        assertFalse(service().getActivityCollectedStatus(3).blockingFirst().getData());
        click(a, R.id.tv_confirm);
        // The latest dialog is the ApplyDialog that the activity's tv_confirm opened. Its own
        // tv_confirm, clicked next, is a different view with the same id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        waitForToast("姓名不能为空");
        ((InputItemView) dialog.findViewById(R.id.item_name)).setContent("张经理");
        ((InputItemView) dialog.findViewById(R.id.item_phone)).setContent("13800000001");
        click(dialog.findViewById(R.id.tv_confirm));
        waitForToast("报名成功");
        // A successful sign-up closes the dialog.
        assertFalse(dialog.isShowing());
        // Reads the first page of ten of the user's own activities to confirm the sign-up reached
        // the server.
        assertTrue(titlesOf(service().getMyActivity(1, 10, null).blockingFirst().getData()).contains("青年创业项目路演（第六期）"));
        click(a, R.id.tv_ask);
        opened(a, ServiceActivity.class);
    }

    /** J25: type 1 lists the enterprise activities, 2 the road shows, 3 the user's own; a row opens its detail. */
    @Test
    public void activityListsOfTheThreeTypes() {
        loginAs("tk-user1");
        // Rows are indexed by type - 1 and hold the exact titles in list order; the third row is
        // the logged-in user's own activities.
        String[][] expected = {{"科创园企业招商推介会", "经开区厂房集中招租说明会"}, {"青年创业项目路演（第六期）", "文创项目路演专场"},
            {"经开区厂房集中招租说明会"}};
        String[] titles = {"企业活动", "路演活动", "我的活动"};
        // Each type gets a fresh activity, since the type is read from the starting intent.
        for (int type = 1; type <= 3; type++) {
            MyActivityActivity a = start(MyActivityActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    MyActivityActivity.class).putExtra("type", type));
            RecyclerView list = ((SwipeRecyclerView) a.findViewById(R.id.rv_list)).getRecyclerView();
            // The lambda below cannot capture the changing loop variable, so the wanted titles are
            // first copied into a per-iteration local.
            String[] want = expected[type - 1];
            waitUntil(() -> titles(list).equals(List.of(want)));
            assertEquals(titles[type - 1], text(a, R.id.tv_actionbar_title));
            if (type == 3) {
                click(row(list, 0));
                // The type 3 list has no header, so row 0 is the first data item, whose id is 2.
                assertEquals(2, opened(a, ActivityDetailActivity.class).getIntExtra("id", 0));
            }
        }
    }

    /** J26: four tabs, each its own section; a search filters every tab; an item opens its web page. */
    @Test
    public void newsTabsSearchAndOpenAnItemsPage() throws Exception {
        NewsActivity a = start(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("index", 1));
        List<RecyclerView> lists = new ArrayList<>();
        // Lists are gathered in this fixed tab order by each fragment's title argument, whatever
        // order the fragment manager holds them in.
        for (String tab : new String[]{"政策支持", "资讯速递", "公司动态", "创业沙龙"}) {
            for (NewsFragment f : all(a.getSupportFragmentManager(), NewsFragment.class)) {
                if (tab.equals(f.getArguments().getString("title"))) {
                    lists.add(((SwipeRecyclerView) f.getView().findViewById(R.id.rv_news)).getRecyclerView());
                }
            }
        }
        assertEquals(4, lists.size());
        waitUntil(() -> titles(lists.get(0)).size() == 2 && titles(lists.get(1)).size() == 2 && titles(lists.get(2)).size() == 2
                && titles(lists.get(3)).size() == 2);
        assertEquals(List.of("一季度资产招租成交情况通报", "线上缴费渠道升级公告"), titles(lists.get(1)));
        ((EditText) a.findViewById(R.id.et_text)).setText("贷款");
        click(a, R.id.tv_search);
        // One search filters all four tabs: only the policy tab has a match, and the other three
        // must end up empty, not just unchanged.
        waitUntil(() -> titles(lists.get(0)).equals(List.of("创业担保贷款申请指南")) && titles(lists.get(1)).isEmpty()
                && titles(lists.get(2)).isEmpty() && titles(lists.get(3)).isEmpty());
        click(row(lists.get(0), 0));
        Intent page = opened(a, WebViewActivity.class);
        assertEquals("创业担保贷款申请指南", page.getStringExtra("title"));
        // Fetches the page's url over HTTP, asking for HTML, to prove the link serves that item's
        // content.
        String html = new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).header("Accept", "text/html").build())
                .execute().body().string();
        assertTrue(html.contains("个人创业担保贷款最高额度"));
    }

    /** J27: the directory lists, searches and opens an entry's text; after a load-more a search starts at page 1 (issue 10). */
    @Test
    public void directorySearchAfterLoadMoreStartsAtTheFirstPage() {
        OrganizationChartActivity a = start(OrganizationChartActivity.class, new Intent());
        RecyclerView list = ((SwipeRecyclerView) a.findViewById(R.id.rv_chart)).getRecyclerView();
        waitUntil(() -> titles(list).size() == 10);
        assertTrue(((SmartRefreshLayout) list.getParent()).autoLoadMore());
        // Eleven rows means the second page has appended one, so paging has moved past page 1
        // before the search runs.
        waitUntil(() -> titles(list).size() == 11);
        ((EditText) a.findViewById(R.id.et_text)).setText("中原");
        click(a, R.id.tv_search);
        waitUntil(() -> titles(list).equals(List.of("中原智造机械有限公司")));
        click(row(list, 0));
        Intent entry = opened(a, RichTextActivity.class);
        assertEquals("中原智造机械有限公司", entry.getStringExtra("title"));
        // The entry's HTML is passed through to RichTextActivity unchanged.
        assertEquals("<p>主营智能装备制造，入驻经开区标准厂房。</p>", entry.getStringExtra("richText"));
    }

    private static List<String> titles(RecyclerView list) {
        return titlesOf(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    private static List<String> titlesOf(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            // Any item that is not an ActivityEntity is cast to BusinessMenuEntity, so a list of
            // any other type fails with a ClassCastException.
            titles.add(item instanceof ActivityEntity ? ((ActivityEntity) item).getTitle() : ((BusinessMenuEntity) item).getTitle());
        }
        return titles;
    }
}
