/*
 * Shows a paged list of cooperation records in a SwipeRecyclerView. initViews sets up the adapter
 * and the refresh and load-more listener. Every fetch goes through requestData, which asks
 * getCooperationList for the current page with Constants.PAGE_COUNT items per page. The result
 * goes to an HttpObserver built with that page, the list widget and the adapter. page is shared
 * state: refresh resets it and load-more advances it before each request.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CooperationEntity;
import com.zaldavo.auction.http.HttpService;

public class CooperationListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    private BaseQuickAdapter<CooperationEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * One-based page number, read by requestData when a request is made.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        setTitle("合作列表");

        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<CooperationEntity, BaseViewHolder>(R.layout.layout_cooperation_list) {
            @Override
            protected void convert(BaseViewHolder helper, CooperationEntity item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_type, item.getCreateTime());
                // Codes 0, 1 and 2 each set their own label and colour. Any other value sets
                // neither, so a recycled row keeps the status text and colour it last showed.
                switch (item.getCheckStatus()) {
                    case 0:
                        helper.setText(R.id.tv_status, "待审核");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#ED9F42"));
                        break;
                    case 1:
                        helper.setText(R.id.tv_status, "通过");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#4272ED"));
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "驳回");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#ED4242"));
                        break;
                }
            }
        };

        rvList.getRecyclerView().setAdapter(baseQuickAdapter);

        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Refresh starts over from page 1 and passes isShow false, unlike the first load.
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Incremented before the request: after page 1 has loaded, load-more asks for page
                // 2.
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                // A re-request goes through loadData, which means requestData(true) with the
                // current page and no reset.
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        requestData(true);
    }

    /**
     * isShow is true only when called from loadData; both swipe callbacks pass false.
     */
    private void requestData(boolean isShow) {

        RetrofitManager.getInstance().create(HttpService.class).getCooperationList(page, Constants.PAGE_COUNT)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isShow, page, rvList, baseQuickAdapter));
    }


    @Override
    public int getResId() {
        return R.layout.activity_cooperation_list;
    }
}
