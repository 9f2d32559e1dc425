/*
 * Shows a paged, searchable list of cooperative assets with three pickers for sort, category and
 * status. Every change of search text, picker choice or page leads to requestData. That method
 * sends the current page, keywords, sort and category to HttpService.getCooperativeAssets and
 * hands the reply to HttpObserver along with the list view and adapter. The pickers share one
 * RecyclerView, rvDialog, which is shown above the list inside the flCover overlay. showMyDialog
 * gives it a new adapter for the chosen picker and records which picker is open in mDialogType,
 * which both row rendering and the click handler read. loadData resets to page 1 and requests with
 * the progress indicator shown; swipe refresh and load-more request without it.
 */
package com.zaldavo.auction.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zaldavo.auction.entity.AuctionItemEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.adapter.AuctionListAdapter;

import java.util.Arrays;

public class CooperativeAssetsActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rvList;
    @BindView(R.id.rv_dialog)
    RecyclerView rvDialog;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;

    /**
     * Picker labels. A row's position in its array is the value stored in sortsIndex,
     * categoryIndex or statusIndex, so reordering an array changes what each stored index means.
     */
    private final String[] DIALOG_SORTS = {"默认排序", "发布时间", "剩余面积大小", "租赁价格"};
    private final String[] DIALOG_CATEGORY = {"全部", "办公用房", "商业用房", "工业用房", "停车用房", "土地"};
    private final String[] DIALOG_STATUS = {"招商中", "公告中", "待公示", "公示中", "已签约"};

    /**
     * Search text sent with each request. It is null until the first search or until the field is
     * emptied, and it changes only through tv_search or an emptied field, never on each keystroke.
     */
    private String keywords;
    /**
     * Page number sent with each request, starting at 1; loadData and refresh reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    /**
     * Selected row of each picker, starting at the first entry of each array.
     */
    private int sortsIndex = 0;
    private int categoryIndex = 0;
    private int statusIndex = 0;
    private AuctionListAdapter auctionListAdapter;

    @Override
    public int getResId() {
        return R.layout.activity_cooperative_assets;
    }

    @Override
    protected void initViews() {
        setTitle("合作资产");

        rvDialog.setLayoutManager(new LinearLayoutManager(this));

        rvList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        auctionListAdapter = new AuctionListAdapter(Constants.AUCTION_TYPE_COOPERATIVE_ASSETS);
        rvList.getRecyclerView().setAdapter(auctionListAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting so that pages 2, 3 and onward are fetched; this
                // request runs without the progress indicator.
                page++;
                requestData(false);
            }

            @Override
            protected void onReRequest() {
                // Retries from page 1 with the progress indicator, by going through loadData.
                loadData();
            }
        });
        auctionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast assumes the adapter holds AuctionItemEntity rows; the ids are passed on
            // with the same cooperative-assets type the list adapter was built with.
            AuctionItemEntity entity = (AuctionItemEntity) adapter.getItem(position);
            ActivityStartManager.startAssetDetailActivity(CooperativeAssetsActivity.this, entity.getBiddingListId(), entity.getAssetsId(), Constants.AUCTION_TYPE_COOPERATIVE_ASSETS);
        });

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload, which clears keywords so the full list
                // comes back; typed text waits until tv_search is tapped.
                if (TextUtils.isEmpty(editable.toString())) {
                    keywords = "";
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Resets the page before requesting, so a new search or filter never continues from a
        // later page; showProgress true sets this apart from refresh and load-more.
        requestData(true);
    }

    private void requestData(boolean showProgress) {
        // Sort is sent as sortsIndex + 1, so the default entry at index 0 goes out as 1 and 租赁价格
        // at index 3 goes out as 4. categoryIndex is sent unchanged, so 全部 goes out as 0. The page
        // size is Constants.PAGE_COUNT.
        RetrofitManager.getInstance().create(HttpService.class)
                .getCooperativeAssets(page, Constants.PAGE_COUNT, keywords, sortsIndex + 1, categoryIndex)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver(showProgress, page, rvList, auctionListAdapter));
    }

    /**
     * Which picker is open: 1 is sort, 2 is category, 3 is status. showMyDialog sets it, and the
     * open picker's row rendering and click handler read it later.
     */
    private int mDialogType = 1;

    @Override
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_search, R.id.fl_cover, R.id.iv_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                startNext(MapActivity.class);
                break;
            case R.id.fl_cover:
                // Tapping the overlay closes the picker without changing any selection or
                // reloading.
                flCover.setVisibility(View.GONE);
                break;
            case R.id.tv_1:
                showMyDialog(1);
                break;
            case R.id.tv_2:
                showMyDialog(2);
                break;
            case R.id.tv_3:
                showMyDialog(3);
                break;
            case R.id.tv_search:
                // Takes the field text as the new keywords and reloads from page 1.
                keywords = etText.getText().toString();
                loadData();
                break;
        }
    }

    private void showMyDialog(int type) {
        flCover.setVisibility(View.VISIBLE);
        mDialogType = type;
        // A new adapter is built each time a picker opens, so the highlight reflects the index
        // stored at that moment.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_dialog_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Looks up the stored index for the open picker; a row whose position matches is
                // drawn in blue with a check mark. For example, with categoryIndex 2 the 商业用房 row
                // is marked.
                int selectedIndex;
                switch (mDialogType) {
                    case 3:
                        selectedIndex = statusIndex;
                        break;
                    case 2:
                        selectedIndex = categoryIndex;
                        break;
                    case 1:
                        selectedIndex = sortsIndex;
                        break;
                    default:
                        selectedIndex = 0;
                }

                int currentPosition = helper.getAdapterPosition();
                helper.setTextColor(R.id.tv_title,
                        ContextCompat.getColor(getBaseContext(),
                                currentPosition == selectedIndex ? R.color.color_4270ed : R.color.black));
                helper.setText(R.id.tv_title, item);
                helper.setVisible(R.id.iv_check, currentPosition == selectedIndex);
            }
        };
        // Stores the tapped position for the open picker and copies its label into the matching
        // header TextView. It then hides the overlay and reloads from page 1 with the new choice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (mDialogType) {
                case 1:
                    sortsIndex = position;
                    tv1.setText(DIALOG_SORTS[position]);
                    break;
                case 2:
                    categoryIndex = position;
                    tv2.setText(DIALOG_CATEGORY[position]);
                    break;
                case 3:
                    statusIndex = position;
                    tv3.setText(DIALOG_STATUS[position]);
                    break;
            }
            flCover.setVisibility(View.GONE);
            loadData();
        });

        // Fills the adapter with the chosen picker's labels before attaching it, replacing
        // whatever adapter rvDialog held before.
        switch (type) {
            case 1:
                adapter.setNewData(Arrays.asList(DIALOG_SORTS));
                break;
            case 2:
                adapter.setNewData(Arrays.asList(DIALOG_CATEGORY));
                break;
            case 3:
                adapter.setNewData(Arrays.asList(DIALOG_STATUS));
                break;
        }
        rvDialog.setAdapter(adapter);

    }
}
