/*
 * Shows an asset payment screen: a header with four monthly totals above a list of asset fee
 * items. loadData uses the adapter and header text views created in initViews, so initViews must
 * run first. loadData sends two separate requests: the statistics fill the header, and the item
 * list replaces the adapter's data. Row buttons open either the contribution plan screen or the
 * certificate upload screen for that item.
 */
package com.zaldavo.auction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AssetsItemEntity;
import com.zaldavo.auction.entity.AssetsMoneyEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;

import java.util.List;

public class AssetContributionActivity extends BaseActivity {


    @BindView(R.id.rv_asset)
    RecyclerView rvAsset;
    /**
     * Not bound by annotation; assigned from the inflated header in initViews and null before
     * that.
     */
    TextView tvMonth, tvShould, tvAlready, tvNextMonth;

    @Override
    public int getResId() {
        return R.layout.activity_asset_contribution;
    }

    @Override
    protected void loadData() {
        // The two requests are independent and may finish in either order; each writes to
        // different views.
        RetrofitManager.getInstance().create(HttpService.class).assetsStatistics()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<AssetsMoneyEntity>(this) {
                    @Override
                    public void onSuccess(Root<AssetsMoneyEntity> root) {
                        AssetsMoneyEntity entity = root.getData();
                        // Each value is turned into text by string concatenation before display.
                        tvMonth.setText(entity.getThisMonthPay() + "");
                        tvShould.setText(entity.getShould() + "");
                        tvAlready.setText(entity.getAlready() + "");
                        tvNextMonth.setText(entity.getNextMonthPay() + "");
                    }
                });
        RetrofitManager.getInstance().create(HttpService.class).getAssetsList()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<AssetsItemEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<AssetsItemEntity>> root) {
                        // setNewData replaces the whole list rather than appending to it.
                        baseQuickAdapter.setNewData(root.getData());
                    }
                });
    }

    private BaseQuickAdapter<AssetsItemEntity, BaseViewHolder> baseQuickAdapter;

    @Override
    protected void initViews() {
        setTitle("资产缴费");
        rvAsset.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AssetsItemEntity, BaseViewHolder>(R.layout.layout_asset_item) {
            @Override
            protected void convert(BaseViewHolder holder, AssetsItemEntity item) {
                // Registering these child ids is what makes the item child click listener below
                // fire for them.
                holder.addOnClickListener(R.id.tv_plan);
                holder.addOnClickListener(R.id.tv_upload);
                holder.setText(R.id.tv_title, item.getName());
                holder.setText(R.id.tv_type, item.getType());
                holder.setText(R.id.tv_price, item.getFee() + "");
                holder.setText(R.id.tv_time, item.getFeeDate());
                // The status badge shows only when payStatus is exactly "未缴" (unpaid), and the
                // plan button only for items of type "租金" (rent).
                holder.setVisible(R.id.status, TextUtils.equals("未缴", item.getPayStatus()));
                holder.setVisible(R.id.tv_plan, TextUtils.equals(item.getType(), "租金"));
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AssetsItemEntity item = (AssetsItemEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_plan:
                        // Only the item's plan id is passed to the plan screen.
                        ActivityStartManager.startContributionPlanActivity(AssetContributionActivity.this, item.getPlanId());
                        break;
                    case R.id.tv_upload:
                        // The whole item is passed as a Serializable under the "item" key.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        startNext(bundle, UploadCertificateActivity.class);
                        break;
                }
            }
        });
        // The header is inflated without a parent, and its text views are cached before it is
        // added, so the statistics callback can reach them later.
        View view = View.inflate(this, R.layout.layout_asset_header, null);
        tvMonth = view.findViewById(R.id.tv_month);
        tvShould = view.findViewById(R.id.tv_should);
        tvAlready = view.findViewById(R.id.tv_already);
        tvNextMonth = view.findViewById(R.id.tv_next_month);
        baseQuickAdapter.addHeaderView(view);
        rvAsset.setAdapter(baseQuickAdapter);
    }

}
