/*
 * Shows one paged list of articles, choosing which of four news endpoints to call from the title
 * given to newInstance. initViews reads that title and wires the adapter and the refresh,
 * load-more and retry listener. loadData, reloadData and those listeners all set page and call
 * request, which builds the call and hands the result to HttpObserver together with the page, list
 * and adapter. keywords persists after reloadData, so later refreshes and page loads reuse the
 * last search text.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.glide.GlideUtils;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.ActivityEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;

import io.reactivex.Observable;

public class NewsFragment extends BaseFragment {


    @BindView(R.id.rv_news)
    SwipeRecyclerView rvNews;

    private BaseQuickAdapter<ActivityEntity, BaseViewHolder> baseQuickAdapter;

    private String title;
    /**
     * Page number for the next request. It starts at 1, every fresh load resets it to 1, and each
     * load-more raises it by one.
     */
    private int page = 1;
    /**
     * Search text: null until reloadData sets it, then sent unchanged with every later request.
     */
    private String keywords;


    public static NewsFragment newInstance(String title) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        // Without arguments the title stays null, which makes request return without calling
        // anything.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }

        rvNews.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.item_news) {

            @Override
            protected void convert(BaseViewHolder holder, ActivityEntity item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_read, "阅读 " + item.getBrowseNumber());
                holder.setText(R.id.tv_time, item.getCreateTime());
                String imgUrl;
                // The cover field may hold several URLs separated by commas, and only the first is
                // shown. For example, "a.jpg,b.jpg" gives "a.jpg", while a value with no comma is
                // used whole.
                String coverImg = item.getCoverImg();
                if (coverImg.contains(",")) {
                    String[] split = coverImg.split(",");
                    imgUrl = split[0];
                } else {
                    imgUrl = coverImg;
                }
                GlideUtils.showImageViewToRound(NewsFragment.this.getContext(), 0, imgUrl, holder.getView(R.id.iv_img), 8);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityEntity item = (ActivityEntity) adapter.getItem(position);
                // Opens the tapped article, using its title and id.
                ActivityStartManager.startRichTextActivity(NewsFragment.this.getContext(), item.getTitle(), 1, item.getId());
            }
        });
        rvNews.getRecyclerView().setAdapter(baseQuickAdapter);
        rvNews.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Pull-to-refresh restarts at page 1 but passes false, unlike loadData, which
                // passes true.
                page = 1;
                request(false);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Page is advanced before the request is sent, so the request asks for the next
                // page.
                page++;
                request(false);
            }

            // Retry goes through loadData, which means back to page 1 as a first request.
            @Override
            protected void onReRequest() {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        request(true);
    }


    /**
     * Starts a new search from page 1 as a first request. The keywords value is stored as given,
     * even when empty or null.
     */
    public void reloadData(String keywords) {
        page = 1;
        this.keywords = keywords;
        request(true);
    }

    private void request(boolean isFirstRequest) {
        // With no title there is no endpoint to choose, so nothing is requested.
        if (TextUtils.isEmpty(title)) return;
        Observable observable = null;
        // Only an exact match on one of the four fixed titles picks an endpoint, and each endpoint
        // takes page, Constants.PAGE_COUNT and keywords.
        if (TextUtils.equals("政策支持", title)) {
            observable = RetrofitManager.getInstance().create(HttpService.class)
                    .getGovermentNews(page, Constants.PAGE_COUNT, keywords);
        } else if (TextUtils.equals("资讯速递", title)) {
            observable = RetrofitManager.getInstance().create(HttpService.class)
                    .getQuickNews(page, Constants.PAGE_COUNT, keywords);
        } else if (TextUtils.equals("公司动态", title)) {
            observable = RetrofitManager.getInstance().create(HttpService.class)
                    .getCompanyNews(page, Constants.PAGE_COUNT, keywords);
        } else if (TextUtils.equals("创业沙龙", title)) {
            observable = RetrofitManager.getInstance().create(HttpService.class)
                    .getBusinessNews(page, Constants.PAGE_COUNT, keywords);
        }
        // Any other title leaves observable null, so nothing is requested.
        if (observable == null) return;
        // Raw Observable and HttpObserver types are used here. The observer receives
        // isFirstRequest, the current page, the list view and its adapter.
        observable
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isFirstRequest, page, rvNews, baseQuickAdapter));
    }

    @Override
    public int getResId() {
        return R.layout.fragment_news;
    }

}
