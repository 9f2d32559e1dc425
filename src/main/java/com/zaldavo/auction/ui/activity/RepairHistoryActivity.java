/*
 * Loads the user's repair requests into a swipe list one page at a time. loadData and
 * pull-to-refresh restart at page 1, load-more moves to the next page, and every path sends its
 * request through requestData. The shared page field ties these paths together: requestData reads
 * it when it is called, so each path sets it first. The adapter renders each FixEntity row and is
 * handed, together with the list, to the response observer.
 */
package com.zaldavo.auction.ui.activity;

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
import com.zaldavo.auction.entity.FixEntity;
import com.zaldavo.auction.http.HttpService;

/**
 * The logged-in user's repair requests, ten per page, with pull to refresh and load more.
 */
public class RepairHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    private BaseQuickAdapter<FixEntity, BaseViewHolder> baseQuickAdapter;

    /**
     * Page number of the next request, starting at 1. Only the load callbacks and loadData change
     * it.
     */
    private int page = 1;

    @Override
    public int getResId() {
        return R.layout.activity_repair_history;
    }

    @Override
    protected void initViews() {
        setTitle("报修历史");
        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<FixEntity, BaseViewHolder>(R.layout.layout_repair_history) {
            @Override
            protected void convert(BaseViewHolder helper, FixEntity item) {
                helper.setText(R.id.tv_title, item.getAssetsName());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
                // Only state 1 reads 已处理; any other value, such as 0 or 2, shows 待处理.
                helper.setText(R.id.tv_status, item.getState() == 1 ? "已处理" : "待处理");
            }
        };
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                // Re-running the first load resets the page to 1 and shows the progress indicator,
                // unlike a pull-to-refresh.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Passes true only on the first load; refresh and load-more pass false.
        requestData(true);
    }

    /**
     * The page size is Constants.PAGE_COUNT. The observer gets the progress flag, the page number,
     * the list and the adapter.
     */
    private void requestData(boolean isProgress) {
        RetrofitManager.getInstance().create(HttpService.class)
                .getFixHistory(page, Constants.PAGE_COUNT)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isProgress, page, rvList, baseQuickAdapter));
    }
}
