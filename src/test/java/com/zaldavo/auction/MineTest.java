/*
 * Checks the mine tab, my assets, my contracts and the cooperation forms under Robolectric, mostly
 * by reading views and the adapters behind them. mineTab taps the fifth bottom tab and returns the
 * MineFragment view; page idles the main looper before looking up a fragment so pager pages
 * attached in posted work exist; rows counts adapter data, so loaded items count before layout.
 * Several checks go past the screens: a row is rebound by hand as recycling would, the contract
 * preview URL is decoded and fetched, a private method is called by reflection, and cooperation
 * entries are read back from the service.
 */
package com.zaldavo.auction;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.Constants;
import com.garleria.base.WebViewActivity;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.google.gson.Gson;
import com.zaldavo.auction.entity.CooperationEntity;
import com.zaldavo.auction.entity.MyAssetsEntity;
import com.zaldavo.auction.ui.activity.AssetDetailActivity;
import com.zaldavo.auction.ui.activity.CooperationListActivity;
import com.zaldavo.auction.ui.activity.LoginActivity;
import com.zaldavo.auction.ui.activity.MyAssetActivity;
import com.zaldavo.auction.ui.activity.MyContractActivity;
import com.zaldavo.auction.ui.activity.PropertyRepairActivity;
import com.zaldavo.auction.ui.activity.ReleaseCooperationActivity;
import com.zaldavo.auction.ui.fragment.LookForCooperationFragment;
import com.zaldavo.auction.ui.fragment.MineFragment;
import com.zaldavo.auction.ui.fragment.ReleaseCooperationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28 Mine tab, J31 my assets, J32 my contracts, J33 cooperation. */
public class MineTest extends AppHarness {

    /** J28: the mine tab shows the profile, badge and counts from the server, and its entries open their screens. */
    @Test
    public void mineTabShowsProfileCountsAndOpensEntries() {
        loginAs("tk-user1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // The counts come by request, so the focus count 3 is awaited before the name, badge and
        // sign-up count are read.
        waitUntil(() -> text(mine, R.id.tv_focus_num).equals("3"));
        assertEquals("张经理", text(mine, R.id.tv_login));
        assertEquals("已认证", text(mine, R.id.tv_renzheng));
        assertEquals("2", text(mine, R.id.tv_sign_up_num));
        click(mine.findViewById(R.id.item_my_assets));
        opened(main, MyAssetActivity.class);
        click(mine.findViewById(R.id.ll_my_focus));
        // 我的关注 opens no screen; it selects bottom tab index 3 instead.
        assertTrue(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(3).isSelected());
    }

    /** Logged out, the header is reset and every entry opens login; a login redraws the header (company-only badge). */
    @Test
    public void loggedOutMineTabOpensLoginAndRedrawsOnLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals("登录/注册", text(mine, R.id.tv_login));
        assertEquals("未认证", text(mine, R.id.tv_renzheng));
        // Logged out, the focus count is an empty string rather than 0.
        assertEquals("", text(mine, R.id.tv_focus_num));
        click(mine.findViewById(R.id.ll_setting));
        opened(main, LoginActivity.class);
        // The header redraws on the login alone with no new tap; this company account's badge
        // reads 已认证.
        loginAs("tk-user3");
        assertEquals("王总", text(mine, R.id.tv_login));
        assertEquals("已认证", text(mine, R.id.tv_renzheng));
    }

    /** J31: my assets list with state labels (6 reads 公示中, other states none), keyword search, cleared box, open a detail. */
    @Test
    public void myAssetsListSearchAndOpen() {
        loginAs("tk-user1");
        MyAssetActivity assets = start(MyAssetActivity.class, new Intent());
        SwipeRecyclerView list = assets.findViewById(R.id.rv_list);
        // Three assets load, labelled 待公示, 公示中 and 已签约 in list order.
        waitUntil(() -> rows(list) == 3);
        assertEquals("待公示", text(row(list, 0), R.id.tv_status));
        assertEquals("公示中", text(row(list, 1), R.id.tv_status));
        assertEquals("已签约", text(row(list, 2), R.id.tv_status));
        // a row rebound to an asset of another state keeps no earlier label
        BaseQuickAdapter<MyAssetsEntity, BaseViewHolder> adapter = (BaseQuickAdapter<MyAssetsEntity, BaseViewHolder>) list.getRecyclerView().getAdapter();
        BaseViewHolder recycled = (BaseViewHolder) list.getRecyclerView().findViewHolderForAdapterPosition(0);
        // The first item becomes an asset in state 4, which has no label, built from JSON with
        // only the fields read here.
        adapter.getData().set(0, new Gson().fromJson("{\"assetsName\":\"北区物流园地块\",\"state\":4}", MyAssetsEntity.class));
        // Rebinding the same holder shows whether the status view is cleared or still holds 待公示.
        adapter.bindViewHolder(recycled, 0);
        assertEquals("", text(recycled.itemView, R.id.tv_status));
        ((EditText) assets.findViewById(R.id.et_text)).setText("滨河");
        click(assets, R.id.tv_search);
        waitUntil(() -> rows(list) == 1);
        assertEquals("滨河路厂房二期", text(row(list, 0), R.id.tv_title));
        click(row(list, 0));
        Intent detail = opened(assets, AssetDetailActivity.class);
        // A row opens AssetDetailActivity with its assetsId, here 8, and fromWhere 5.
        assertEquals(8, detail.getIntExtra("assetsId", 0));
        assertEquals(5, detail.getIntExtra("fromWhere", 0));
        ((EditText) assets.findViewById(R.id.et_text)).setText("");
        // Clearing the box reloads all three without a tap on search.
        waitUntil(() -> rows(list) == 3);
    }

    /** J31: the repair form's address row picks one of my assets, which comes back as the address. */
    @Test
    public void pickingAnAssetFillsTheRepairAddress() {
        loginAs("tk-user1");
        PropertyRepairActivity repair = start(PropertyRepairActivity.class, new Intent());
        // The address row starts MyAssetActivity for a result rather than a plain start.
        click(repair, R.id.et_address);
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        // Starting the list with the captured intent runs it in the pick mode the form asked for.
        MyAssetActivity assets = start(MyAssetActivity.class, pick);
        SwipeRecyclerView list = assets.findViewById(R.id.rv_list);
        waitUntil(() -> rows(list) == 3);
        // In pick mode a row tap finishes the list with RESULT_OK instead of opening a detail.
        click(row(list, 1));
        assertTrue(assets.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(assets).getResultCode());
        // The list's result is passed back to the form as Android would, and the form writes the
        // asset's address into et_address.
        shadowOf(repair).receiveResult(pick, Activity.RESULT_OK, shadowOf(assets).getResultIntent());
        assertEquals("中原路66号商铺", text(repair, R.id.et_address));
    }

    /** J32: my contracts list, search, then the first attachment opens on the preview host, also when its answer names no file. */
    @Test
    public void myContractsSearchAndPreview() throws Exception {
        loginAs("tk-user1");
        MyContractActivity contracts = start(MyContractActivity.class, new Intent());
        SwipeRecyclerView list = contracts.findViewById(R.id.rv_list);
        waitUntil(() -> rows(list) == 2);
        ((EditText) contracts.findViewById(R.id.et_text)).setText("滨河");
        click(contracts, R.id.tv_search);
        waitUntil(() -> rows(list) == 1);
        assertEquals("履行中", text(row(list, 0), R.id.tv_status));
        click(row(list, 0));
        // The preview opens only after a request for the file's headers answers, so the start is
        // awaited.
        waitUntil(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        String url = opened(contracts, WebViewActivity.class).getStringExtra("url");
        // The preview host comes from the auction.previewUrl system property, followed by ?url=
        // and the Base64 file URL.
        String prefix = System.getProperty("auction.previewUrl") + "?url=";
        assertTrue(url, url.startsWith(prefix));
        // Decoded, the file URL carries fullfilename set to the name the file's answer gave, here
        // a.pdf.
        String file = new String(Base64.decode(url.substring(prefix.length()), Base64.DEFAULT), "UTF-8");
        assertTrue(file, file.endsWith("/files/lease-HT2023001.pdf?fullfilename=a.pdf"));
        // The preview host is actually fetched, and its page must name the file.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("文件预览：a.pdf"));
        }
        // a file answered without Content-Disposition still opens, with no extension
        Method header = MyContractActivity.class.getDeclaredMethod("getHeader", String.class);
        header.setAccessible(true);
        header.invoke(contracts, Constants.BASE_URL + "/news-server/v1/a/rtv?type=1&id=1");
        waitUntil(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        String plain = opened(contracts, WebViewActivity.class).getStringExtra("url");
        // With no name in the answer, fullfilename is just a, with no extension.
        assertTrue(new String(Base64.decode(plain.substring(prefix.length()), Base64.DEFAULT), "UTF-8").endsWith("fullfilename=a"));
    }

    /** J33: 寻找合作 checks its rows, posts, closes, and the cooperation list shows the new entry for review. */
    @Test
    public void lookForCooperationPostsAndListShowsIt() {
        loginAs("tk-user1");
        ReleaseCooperationActivity release = start(ReleaseCooperationActivity.class, new Intent());
        View form = page(release, LookForCooperationFragment.class);
        click(form.findViewById(R.id.tv_confirm));
        // Rows are checked in form order, so an empty form first complains about the name.
        waitForToast("姓名不能为空");
        fill(form, R.id.item_name, "赵先生");
        fill(form, R.id.item_company, "郑州云帆科技");
        fill(form, R.id.item_phone, "13900000009");
        ((EditText) form.findViewById(R.id.et_content)).setText("寻找仓储合作");
        click(form.findViewById(R.id.tv_confirm));
        waitForToast("发布成功");
        // A successful post closes the form.
        assertTrue(release.isFinishing());
        // The title bar's right action still opens the cooperation list while the form is
        // finishing.
        click(release, R.id.tv_right);
        CooperationListActivity cooperation = next(release, CooperationListActivity.class);
        SwipeRecyclerView list = cooperation.findViewById(R.id.rv_list);
        waitUntil(() -> rows(list) == 2);
        // The new entry comes first and waits for review, above an earlier approved one.
        assertEquals("赵先生", text(row(list, 0), R.id.tv_title));
        assertEquals("待审核", text(row(list, 0), R.id.tv_status));
        assertEquals("通过", text(row(list, 1), R.id.tv_status));
    }

    /** J33: the 发布合作 tab posts a type 2 entry whose name is the person's name when no company is given. */
    @Test
    public void releaseCooperationTabPostsItsEntry() {
        // This account starts with no cooperation entries, so the list must end with just the new
        // one.
        loginAs("tk-user2");
        ReleaseCooperationActivity release = start(ReleaseCooperationActivity.class, new Intent());
        ((ViewPager) release.findViewById(R.id.vp_cooperation)).setCurrentItem(1);
        View form = page(release, ReleaseCooperationFragment.class);
        fill(form, R.id.item_name, "李女士");
        fill(form, R.id.item_zhiwei, "设计师");
        fill(form, R.id.item_phone, "13800000002");
        ((EditText) form.findViewById(R.id.et_content)).setText("室内设计");
        click(form.findViewById(R.id.tv_confirm));
        waitForToast("发布成功");
        List<CooperationEntity> mine = service().getCooperationList(1, 10).blockingFirst().getData();
        assertEquals(1, mine.size());
        // Only a person's name was given, so the entry takes it as its name.
        assertEquals("李女士", mine.get(0).getName());
    }

    private static View mineTab(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(4));
        return all(main.getSupportFragmentManager(), MineFragment.class).get(0).getView();
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idling the main looper runs pending fragment transactions so the page can be found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return all(activity.getSupportFragmentManager(), type).get(0).getView();
    }

    private static int rows(SwipeRecyclerView list) {
        // Counts the adapter's data, so loaded items count even before they are laid out.
        return ((BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter()).getData().size();
    }

    private static View row(SwipeRecyclerView list, int position) {
        return row(list.getRecyclerView(), position);
    }
}
