/*
 * Shows a paged, pull-to-refresh list of followed activities for the logged-in user, with an
 * optional name filter set through SearchPage. Every load path goes through requestData, which
 * uses the shared page counter and name. loadData and search restart at page 1, while load-more
 * moves page forward first. Login changes and activity sign-ups arrive as events and trigger a
 * reload, and tapping a row opens that activity's detail screen.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.manager.UserManager;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.event.LoginEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.http.SearchPage;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.ActivityAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyActivityFragment extends BaseFragment implements SearchPage {

    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;

    private ActivityAdapter baseQuickAdapter;
    /**
     * The page number is 1-based; every reload sets it back to 1 before requesting.
     */
    private int page = 1;
    /**
     * Stays null until search is called, and is then kept for every later refresh and load-more.
     */
    private String name;

    /**
     * The Bundle is empty, but arguments are still set, as they are for the other fragments.
     */
    public static CompanyActivityFragment newInstance() {
        CompanyActivityFragment fragment = new CompanyActivityFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_company_activity;
    }

    @Override
    protected void initViews() {
        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new ActivityAdapter();
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds ActivityEntity rows, so the cast matches what it displays.
                ActivityEntity activityEntity = (ActivityEntity) adapter.getItem(position);
                ActivityStartManager.startActivityDetailActivity(getContext(), activityEntity.getId());
            }
        });

        {
            rvList.setOnLoadListener(new OnSimpleLoadListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    // Refresh and load-more pass false, while the first load passes true;
                    // HttpObserver receives the flag together with page and the list.
                    requestData(false);
                }

                @Override
                public void onLoadMore() {
                    // The counter is raised before the request, so the new page number is sent;
                    // e.g. after page 2, load-more asks for 3.
                    page++;
                    requestData(false);
                }

                @Override
                protected void onReRequest() {
                    // A retry starts again from the first page through loadData, not from the page
                    // that failed.
                    loadData();
                }
            });
        }
    }

    @Override
    protected void loadData() {
        page = 1;
        requestData(true);
    }

    private void requestData(boolean isFirst) {
        // When logged out, no request is made and the list shows its empty state; a load-more here
        // still leaves page raised.
        if (!UserManager.get().isLogin()) {
            rvList.showEmpty();
            return;
        }

        // page, PAGE_COUNT and name go to the server, and HttpObserver is handed the list view and
        // adapter to place the results.
        RetrofitManager.getInstance().create(HttpService.class)
                .getAttentionActivity(page, Constants.PAGE_COUNT, name)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isFirst, page, rvList, baseQuickAdapter));
    }

    /**
     * Both event handlers run on the main thread and reload from page 1 only while a user is
     * logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent.UserInfoChanged userInfoChanged) {
        if (UserManager.get().isLogin())
            loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activitySignUpEvent(AuctionEvent.ActivitySignUpEvent activitySignUpEvent) {
        if (UserManager.get().isLogin())
            loadData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * A new name replaces the old filter and restarts from page 1, so results for different names
     * never mix.
     */
    @Override
    public void search(String name) {
        this.name = name;
        loadData();
    }
}
