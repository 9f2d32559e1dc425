/*
 * Shows a paged directory list loaded from HttpService.getDirectories, with a keyword search.
 * Refresh, load-more, retry, the search button and clearing the search text all end in
 * requestData. All of these paths share the page field, the text in etText, rvChart and
 * baseQuickAdapter. requestData reads the current keyword and hands the response to HttpObserver
 * together with page, the list view and the adapter. Tapping a row opens that entry's rich-text
 * content with ActivityStartManager.
 */
package com.zaldavo.auction.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zaldavo.auction.entity.BusinessMenuEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;

import java.util.ArrayList;
import java.util.List;

public class OrganizationChartActivity extends BaseActivity {
    @BindView(R.id.rv_chart)
    SwipeRecyclerView rvChart;
    @BindView(R.id.et_text)
    EditText etText;
    private BaseQuickAdapter<BusinessMenuEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Pages start at 1. A refresh or a search resets the page, and load-more adds 1 before it asks
     * for the next page.
     */
    private int page = 1;

    @Override
    public int getResId() {
        return R.layout.activity_organization_chart;
    }

    @Override
    protected void initViews() {
        setTitle("企业名录");
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add(i + "");
        }
        rvChart.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the entry's title and creation time.
        baseQuickAdapter = new BaseQuickAdapter<BusinessMenuEntity, BaseViewHolder>(R.layout.layout_chart_item) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessMenuEntity item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
            }
        };
        rvChart.getRecyclerView().setAdapter(baseQuickAdapter);
        rvChart.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Pull-to-refresh goes back to page 1 and requests it without a progress display.
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // The page number goes up before the request, so once page 2 has loaded, load-more
                // asks for page 3.
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                // A retry goes through loadData, so it shows progress and asks for the current
                // page again without resetting it.
                loadData();
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessMenuEntity item = (BusinessMenuEntity) adapter.getItem(position);
                ActivityStartManager.startRichTextActivity(OrganizationChartActivity.this, item.getContentRichText(), item.getTitle());
            }
        });
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets to page 1 and reloads with progress, using an empty
                // keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1;
                    loadData();
                }
            }
        });
    }

    /**
     * The first load and the search button show progress. A search starts at page 1.
     */
    @Override
    protected void loadData() {
        requestData(true);
    }

    /**
     * Reads the keyword when it is called, so every path filters by what the field holds right
     * now. loadProgress and page go to HttpObserver, which receives the response for this list and
     * adapter.
     */
    private void requestData(boolean loadProgress) {
        String keyword = etText.getText().toString();
        RetrofitManager.getInstance().create(HttpService.class)
                .getDirectories(page, Constants.PAGE_COUNT, keyword)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(loadProgress, page, rvChart, baseQuickAdapter));
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Resetting the page first makes a new search start from its first page rather than the
        // page the list had reached.
        page = 1;
        loadData();
    }
}
