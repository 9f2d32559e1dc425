package com.zaldavo.auction;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitCustomizeInterceptorManager;
import com.garleria.base.manager.ActivityStackManager;
import com.garleria.base.manager.UserManager;
import com.garleria.base.status.StatusViewContainer;
import com.garleria.base.utils.DialogUtils;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.garleria.library.FragmentChildView;
import com.garleria.library.SwitcherHelper;
import com.garleria.library.ViewSwitcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.ui.activity.FindPwdActivity;
import com.zaldavo.auction.ui.activity.RegisterActivity;
import com.zaldavo.auction.ui.activity.SettingActivity;
import com.zaldavo.auction.ui.activity.TicketHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base library's rules under every screen: HttpObserver on a list, the status container, SwitcherHelper, the activity stack, the progress dialog. */
public class BaseLibraryTest extends AppHarness {

    /** HttpObserver paging: page 1 fills the list, a full page lets more load, the next appends, a short one stops; a refresh replaces. */
    @Test
    public void listPagesFillAppendStopAndRefresh() {
        loginAs("tk-user1");
        HttpService api = service();
        for (int i = 0; i < 9; i++) {
            api.requireTicket(1, "发票" + i, "", "13800000001", "", "", "", 100).blockingFirst();
        }
        TicketHistoryActivity history = Robolectric.buildActivity(TicketHistoryActivity.class).setup().get();
        SwipeRecyclerView list = history.findViewById(R.id.rv_ticket);
        // Read afresh each time: a first page or a refresh puts a new list in the adapter.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getRecyclerView().getAdapter();
        waitUntil(() -> rows.getData().size() == 10);
        assertEquals("content", shown(list));
        SmartRefreshLayout pull = (SmartRefreshLayout) list.getRecyclerView().getParent();
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> rows.getData().size() == 11);
        assertFalse(pull.autoLoadMore());
        assertTrue(pull.autoRefresh());
        waitUntil(() -> rows.getData().size() == 10);
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> rows.getData().size() == 11);
    }

    /** Status container: an empty answer shows empty, loading keeps it (the app turns loading views off), a business error shows the server's message, a tap on it asks again (onReRequest). */
    @Test
    public void businessErrorShowsItsMessageAndTheErrorTapAsksAgain() {
        loginAs("tk-user2");
        TicketHistoryActivity history = Robolectric.buildActivity(TicketHistoryActivity.class).setup().get();
        SwipeRecyclerView list = history.findViewById(R.id.rv_ticket);
        waitUntil(() -> "暂无数据".equals(shown(list)));
        service().changeAvatar("")
                .compose(new HttpTransformer<>(history))
                .subscribe(new HttpObserver(true, 1, list, (BaseQuickAdapter) list.getRecyclerView().getAdapter()));
        assertEquals("暂无数据", shown(list));
        waitForToast("请选择头像");
        assertEquals("请选择头像", shown(list));
        click(visibleChild(list.getStatusViewContainer()));
        waitUntil(() -> "暂无数据".equals(shown(list)));
    }

    /** SwitcherHelper shows one tab's fragment at a time; an auth error (401) on a later screen logs out and MainActivity shows its first tab. */
    @Test
    public void tabsShowOneFragmentAndAnAuthErrorLogsOutToTheFirst() {
        loginAs("tk-user1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SwitcherHelper tabs = ((ViewSwitcher) main.get().findViewById(R.id.vs_home)).getSwitcherHelper();
        ViewGroup bar = main.get().findViewById(R.id.ll_tab);
        assertEquals(Arrays.asList(true, false, false, false, false), visibleTabs(tabs));
        click(bar.getChildAt(4));
        assertEquals(Arrays.asList(false, false, false, false, true), visibleTabs(tabs));
        assertTrue(bar.getChildAt(4).isSelected());

        TicketHistoryActivity history = Robolectric.buildActivity(TicketHistoryActivity.class).setup().get();
        SwipeRecyclerView list = history.findViewById(R.id.rv_ticket);
        // The first page has answered (its rows are in) before the token goes stale.
        waitUntil(() -> "content".equals(shown(list)) && list.getRecyclerView().getAdapter().getItemCount() == 2);
        UserManager.get().setToken("tk-expired");
        ((SmartRefreshLayout) list.getRecyclerView().getParent()).autoRefresh();
        waitForToast("登录已过期，请重新登录");
        assertFalse(UserManager.get().isLogin());
        // The toast may come first from a request of MainActivity's tabs; the list shows its own answer.
        waitUntil(() -> "登录已过期，请重新登录".equals(shown(list)));
        Intent loggedOut = shadowOf(history).getNextStartedActivity();
        assertEquals("loginOut", loggedOut.getStringExtra("action"));
        main.newIntent(loggedOut);
        assertEquals(Arrays.asList(true, false, false, false, false), visibleTabs(tabs));
        assertTrue(bar.getChildAt(0).isSelected());
    }

    /** A first load that can't connect shows the error view also on a plain (non-swipe) status container. */
    @Test
    public void connectionErrorShowsTheErrorViewOnAPlainContainer() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.setStatusContainer(new StatusViewContainer(screen));
        OkHttpClient.Builder refused = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new ConnectException("refused");
        });
        new RetrofitCustomizeInterceptorManager(refused).create(HttpService.class).getUserInfo()
                .compose(new HttpTransformer<>(screen))
                .subscribe(new HttpObserver<>(true, screen));
        waitUntil(() -> "连接错误，请检查网络\n点击重试".equals(shown(screen.getStatusViewContainer())));
    }

    /** The activity stack: the top of two alike is the one killed, all but one class go, a cleared entry is passed over, an emptied stack has no top. */
    @Test
    public void activityStackKillsTheRightActivities() {
        ActivityStackManager stack = ActivityStackManager.getInstance();
        FindPwdActivity kept = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        SettingActivity older = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        SettingActivity top = Robolectric.buildActivity(SettingActivity.class).setup().get();
        stack.killTopActivity();
        assertTrue(top.isFinishing());
        assertFalse(older.isFinishing());
        // the kept one first: the others above it all go
        stack.killAllActivityExceptOne(FindPwdActivity.class);
        assertTrue(older.isFinishing() && other.isFinishing());
        assertFalse(kept.isFinishing());
        stack.getStack().add(0, new WeakReference<>(null));
        assertSame(kept, stack.getActivityByClass(FindPwdActivity.class));
        stack.killAllActivity();
        assertTrue(kept.isFinishing());
        assertNull(stack.getTopActivity());
    }

    /** A second progress call on the same screen reuses the showing dialog, so one dismiss leaves none showing. */
    @Test
    public void progressDialogIsReusedAndDismissed() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        DialogUtils progress = new DialogUtils();
        progress.showProgress(screen);
        progress.showProgress(screen);
        progress.dismissProgress();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    private static List<Boolean> visibleTabs(SwitcherHelper tabs) {
        List<Boolean> visible = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            visible.add(((FragmentChildView) tabs.getViewAt(i)).getFragment().getView().getVisibility() == View.VISIBLE);
        }
        return visible;
    }

    private static View visibleChild(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        throw new AssertionError("nothing shown");
    }

    /** What the list's status container shows: "content", "loading" or the text of its empty or error view. */
    private static String shown(SwipeRecyclerView list) {
        return shown(list.getStatusViewContainer());
    }

    private static String shown(ViewGroup container) {
        View child = visibleChild(container);
        return child instanceof ProgressBar ? "loading" : child instanceof TextView ? ((TextView) child).getText().toString() : "content";
    }
}
