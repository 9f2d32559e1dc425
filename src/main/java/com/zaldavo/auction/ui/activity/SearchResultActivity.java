/*
 * Shows a paged list of auction items that match a search keyword passed in the launching Intent,
 * and opens an item's details page when a row is tapped. initViews reads the keyword, attaches an
 * AuctionListAdapter built over the list field, and registers the refresh and load-more handlers.
 * Those handlers and loadData all end in requestData, which fetches the current page and passes
 * the page number, the swipe list and the adapter to an HttpObserver. The page field is the only
 * paging state: refresh and loadData set it back to 1, and load-more increments it before
 * requesting.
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
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.AuctionListAdapter;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    private String keyWords;
    private AuctionListAdapter auctionListAdapter;

    /**
     * The adapter is built over this list object.
     */
    ArrayList<AuctionItemEntity> list = new ArrayList<>();
    /**
     * Page number sent with every request; it starts at 1.
     */
    private int page = 1;


    @Override
    public int getResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {
        // The keyword from the "keyWords" extra is both the screen title and the search parameter
        // of every page request.
        keyWords = getIntent().getStringExtra("keyWords");
        setTitle(keyWords);


        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        auctionListAdapter = new AuctionListAdapter(list, Constants.AUCTION_TYPE_IN_PROGRESS, Constants.AUCTION_FROM_BIG_ROOM);
        rvList.getRecyclerView().setAdapter(auctionListAdapter);


        auctionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionItemEntity item = (AuctionItemEntity) adapter.getItem(position);
                ActivityStartManager.startAuctionDetailsActivity(SearchResultActivity.this, item.getBiddingListId());
            }
        });
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from the first page and passes false, so the
                // blocking progress indicator is not shown.
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the first load-more after page 1 asks for
                // page 2.
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        requestData(true);
    }

    /**
     * isProgress is true only for the call from loadData. The observer receives the page, the list
     * view and the adapter, so it decides how each page's result is applied.
     */
    private void requestData(boolean isProgress) {
        RetrofitManager.getInstance().create(HttpService.class)
                .getAssetsDoing(page, Constants.PAGE_COUNT, keyWords)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isProgress, page, rvList, auctionListAdapter));
    }
}
