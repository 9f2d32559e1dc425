/*
 * Shows a paged, searchable list of the user's assets with pull-to-refresh and load-more. A tapped
 * row either opens the asset's detail screen or, when the screen was started through
 * startActivityForResult, is returned to the caller as the result. Each request reads the keyword
 * from etText at that moment, so search, refresh and load-more all filter by the current text.
 * Clearing the text reloads the list without a filter, but typing alone does not search; the
 * search button does.
 */
package com.zaldavo.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.zaldavo.auction.entity.MyAssetsEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;

import java.util.ArrayList;
import java.util.List;

public class MyAssetActivity extends BaseActivity {
    /**
     * The request code used by startActivityForResult; a caller compares it in onActivityResult to
     * recognise this screen's result.
     */
    public static final int requestCode = 1013;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    @BindView(R.id.et_text)
    EditText etText;
    private BaseQuickAdapter<MyAssetsEntity, BaseViewHolder> baseQuickAdapter;
    private int page = 1;
    private String name;
    /**
     * True only when the "isResult" extra was set, which startActivityForResult below does.
     */
    private boolean isResult;


    @Override
    public int getResId() {
        return R.layout.activity_my_asset;
    }

    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, MyAssetActivity.class);
        // Sets the flag that initViews reads to switch row taps into pick-and-return mode.
        intent.putExtra("isResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        isResult = getIntent().getBooleanExtra("isResult", false);
        setTitle("我的资产");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<MyAssetsEntity, BaseViewHolder>(R.layout.layout_my_asset) {
            @Override
            protected void convert(BaseViewHolder helper, MyAssetsEntity item) {
                helper.setText(R.id.tv_title, item.getAssetsName());
                // The tv_type view shows the make date.
                helper.setText(R.id.tv_type, item.getMakeDate());
                // Only states 5, 6 and 7 show a status label; other rows clear a recycled one.
                if (item.getState() == 5) {
                    helper.setText(R.id.tv_status, "待公示");
                } else if (item.getState() == 6) {
                    helper.setText(R.id.tv_status, "公示中");
                } else if (item.getState() == 7) {
                    helper.setText(R.id.tv_status, "已签约");
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                // The view_point marker is hidden on every row.
                helper.setVisible(R.id.view_point, false);
            }
        };
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page; the keyword is read again inside requestData.
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page before asking for it, e.g. from 1 to 2.
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                loadData();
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
                // Runs only when the field becomes empty, for example after the last character is
                // deleted, and then reloads page 1 with no keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    loadData();
                }
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAssetsEntity item = (MyAssetsEntity) adapter.getItem(position);
                if (isResult) {
                    Intent intent = new Intent();
                    // The whole entity goes back as an extra, so MyAssetsEntity has to be
                    // Serializable or Parcelable for this putExtra call to compile.
                    intent.putExtra("item", item);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Opens the detail screen with the bidding list id, the asset id and the
                    // my-assets mode constant.
                    ActivityStartManager.startAssetDetailActivity(MyAssetActivity.this
                            , item.getBiddingListId(), item.getAssetsId(), Constants.AUCTION_TYPE_MY_ASSETS);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // showFirst is true only for this initial or reset load.
        requestData(true);
    }

    private void requestData(boolean showFirst) {
        // An empty field sends an empty keyword, which the list requests use whenever no search
        // text is entered.
        String keyword = etText.getText().toString();
        RetrofitManager.getInstance().create(HttpService.class).getMyAssets(page, Constants.PAGE_COUNT, keyword)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(showFirst, page, rvList, baseQuickAdapter));
    }

    @Override
    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        // Only tv_search is bound to this handler, so other ids are ignored.
        if (view.getId() == R.id.tv_search) {
            loadData();
        }
    }
}
