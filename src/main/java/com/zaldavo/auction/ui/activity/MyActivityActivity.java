/*
 * Shows a paged list of activities of one kind, chosen by the "type" extra, with pull-to-refresh
 * and load-more. The title and the endpoint both follow that type. loadData and refresh reset page
 * to 1 before requesting, while load-more increments it first. Each result is handed to
 * HttpObserver along with showFirst, the page number, the list view and the adapter. Tapping a row
 * opens that activity's detail screen by its id.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.ActivityAdapter;

public class MyActivityActivity extends BaseActivity {
    /**
     * Shared by loadData, the load listener and requestData, which reads it at the moment of the
     * call.
     */
    int page = 1;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    private ActivityAdapter baseQuickAdapter;
    private int type = 1;//1 企业活动  2路演活动 3我的活动

    @Override
    public int getResId() {
        return R.layout.activity_my_acivity;
    }

    @Override
    protected void initViews() {
        // Defaults to 1 when the extra is missing; any value other than 1 or 2 falls through to
        // the personal list, both here and in requestData.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle("企业活动");
        } else if (type == 2) {
            setTitle("路演活动");
        } else {
            setTitle("我的活动");
        }
        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new ActivityAdapter();
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityEntity item = (ActivityEntity) adapter.getItem(position);
                ActivityStartManager.startActivityDetailActivity(MyActivityActivity.this, item.getId());
            }
        });
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Reset before the request so the first page is the one fetched again.
                page = 1;
                requestData(false, "");
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Incremented before the request: after page 2 has loaded, the next load-more asks
                // for page 3.
                page++;
                requestData(false, "");
            }

            @Override
            protected void onReRequest() {
                // A retry starts again from page 1, with showFirst set to true.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Only this path passes showFirst as true; refresh and load-more pass false.
        requestData(true, "");
    }

    /**
     * Every caller in this class passes an empty keyword.
     */
    public void requestData(boolean showFirst, String keyword) {
        if (type == 1) {
            // Types 1 and 2 share this endpoint and differ only in the last argument.
            RetrofitManager.getInstance().create(HttpService.class).getCompanyActivity(page, Constants.PAGE_COUNT, keyword, 1)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver(showFirst, page, rvList, baseQuickAdapter));
        } else if (type == 2) {
            RetrofitManager.getInstance().create(HttpService.class).getCompanyActivity(page, Constants.PAGE_COUNT, keyword, 2)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver(showFirst, page, rvList, baseQuickAdapter));
        } else {
            // Any other type uses the personal endpoint, which takes no kind argument.
            RetrofitManager.getInstance().create(HttpService.class).getMyActivity(page, Constants.PAGE_COUNT, keyword)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver(showFirst, page, rvList, baseQuickAdapter));
        }
    }


}
