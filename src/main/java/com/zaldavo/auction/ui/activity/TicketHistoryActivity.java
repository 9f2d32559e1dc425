/*
 * Lists the current user's invoice requests page by page and lets the bill image of an approved
 * entry be saved to the device. Each row shows name, type, time and a review status. The download
 * button gets its active background and becomes clickable only for status 1. Refresh, load-more
 * and loadData all go to requestData, which fetches the current page for the logged-in username
 * and passes the page, the list view and the adapter to HttpObserver.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.manager.UserManager;
import com.garleria.base.widget.swipe.OnSimpleLoadListener;
import com.garleria.base.widget.swipe.SwipeRecyclerView;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.TicketEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.utils.HttpUtils;

public class TicketHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_ticket)
    SwipeRecyclerView rvTicket;
    private BaseQuickAdapter<TicketEntity, BaseViewHolder> baseQuickAdapter;

    /**
     * Page sent with each request. Refresh sets it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;

    @Override
    public int getResId() {
        return R.layout.activity_ticket_history;
    }

    @Override
    protected void initViews() {
        setTitle("开票历史");
        rvTicket.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<TicketEntity, BaseViewHolder>(R.layout.layout_ticket_history) {
            @Override
            protected void convert(BaseViewHolder helper, TicketEntity item) {
                //公司名称
                helper.setText(R.id.tv_title, item.getName());
                //发票类型
                if (item.getType() == 1) {
                    // Only types 1 and 2 set tv_type; any other value leaves that view's text as
                    // it was.
                    helper.setText(R.id.tv_type, "个人");
                } else if (item.getType() == 2) {
                    helper.setText(R.id.tv_type, "企业");
                }
                //开票时间
                helper.setText(R.id.tv_time, item.getCreateTime());
                //消息条
                helper.setVisible(R.id.view_point, false);
                // Set back to non-clickable on every bind because rows are reused; only status 1
                // makes it clickable again.
                helper.getView(R.id.tv_download).setClickable(false);
                // Statuses 0 and 2 use the same download background. Any other value changes
                // neither the status text nor the background.
                switch (item.getCheckStatus()) {
                    //申请中
                    case 0:
                        helper.setText(R.id.tv_status, "待审核");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#ED9F42"));
                        helper.setBackgroundRes(R.id.tv_download, R.drawable.shape_radius3_cbcbcb);
                        break;
                    //已通过 可下载
                    case 1:
                        helper.setText(R.id.tv_status, "通过");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#4272ED"));
                        helper.setBackgroundRes(R.id.tv_download, R.drawable.shape_radius3_4270ed);
                        helper.getView(R.id.tv_download).setClickable(true);
                        break;
                    //已驳回
                    case 2:
                        helper.setText(R.id.tv_status, "驳回");
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#ED4242"));
                        helper.setBackgroundRes(R.id.tv_download, R.drawable.shape_radius3_cbcbcb);
                        break;
                }
                // Registered on every row whatever its status, so the click handler below checks
                // the status again.
                helper.addOnClickListener(R.id.tv_download);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TicketEntity ticketEntity = (TicketEntity) adapter.getItem(position);
                String downUrl = ticketEntity.getBillImg();
                // A null or empty image URL ends the click and nothing is saved.
                if (TextUtils.isEmpty(downUrl)) return;
                // The image is saved only for status 1, the same case that convert makes
                // clickable.
                if (ticketEntity.getCheckStatus() == 1)
                    HttpUtils.saveImgToLocal(TicketHistoryActivity.this, ticketEntity.getBillImg());
            }
        });
        rvTicket.getRecyclerView().setAdapter(baseQuickAdapter);
        rvTicket.setOnLoadListener(new OnSimpleLoadListener() {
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
        // First and retry loads pass true and show the progress indicator; refresh and load-more
        // pass false.
        requestData(true);
    }

    private void requestData(boolean isProgress) {
        // The user info from UserManager is cast to UserInfo, and its username limits the history
        // to that account.
        UserInfo userInfo = (UserInfo) UserManager.get().getUserInfo();
        RetrofitManager.getInstance().create(HttpService.class)
                .getTicketHistory(userInfo.getUsername(), page, Constants.PAGE_COUNT)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(isProgress, page, rvTicket, baseQuickAdapter));
    }
}
