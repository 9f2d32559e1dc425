/*
 * Shows a paged, pull-to-refresh list of messages, each with a nested list of its replies.
 * initViews builds the outer adapter and wires refresh, load-more and retry to requestData through
 * the shared page counter; loadData restarts from page 1 with isFirst true.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.RepliesBean;
import com.zaldavo.auction.entity.ResponseEntity;
import com.zaldavo.auction.http.HttpService;

import java.util.List;

public class CheckResponseFragment extends BaseFragment {

    public static CheckResponseFragment newInstance() {
        CheckResponseFragment fragment = new CheckResponseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_check_response;
    }

    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    private BaseQuickAdapter<ResponseEntity, BaseViewHolder> baseQuickAdapter;


    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.getRecyclerView().setLayoutManager(layoutManager);
        baseQuickAdapter = new BaseQuickAdapter<ResponseEntity, BaseViewHolder>(R.layout.layout_message_item) {
            @Override
            protected void convert(BaseViewHolder helper, ResponseEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
                List<RepliesBean> replies = item.getReplies();
                // The two calls pass opposite flags, so tv_response and rv_response always get
                // opposite visibility depending on whether replies has any entries.
                helper.setGone(R.id.tv_response,replies == null || replies.isEmpty());
                helper.setGone(R.id.rv_response,replies != null && !replies.isEmpty());
                // Each bind gives the nested list a new layout manager and a new adapter over this
                // item's replies, so recycled rows never show another message's replies.
                RecyclerView recyclerView = helper.getView(R.id.rv_response);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(new BaseQuickAdapter<RepliesBean, BaseViewHolder>(R.layout.layout_single_text,replies) {
                    @Override
                    protected void convert(BaseViewHolder helper, RepliesBean item) {
                        helper.setText(R.id.tv_content,item.getContent());
                    }
                });
            }
        };
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        // Refresh resets to page 1 and load-more advances the page, both with isFirst false; retry
        // goes through loadData.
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
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        requestData(true);
    }

    private int page = 1;

    private void requestData(boolean isFirst) {
        // HttpObserver gets isFirst, the page number, the list view and the adapter to apply the
        // result.
        RetrofitManager.getInstance().create(HttpService.class)
                .getMessageList(page, Constants.PAGE_COUNT)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<>(isFirst, page, rvList, baseQuickAdapter));
    }

}
