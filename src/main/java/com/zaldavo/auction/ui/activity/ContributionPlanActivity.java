/*
 * Lists the payment entries of the plan whose id arrives in the "planId" extra. initViews builds a
 * single-column RecyclerView backed by a BaseQuickAdapter. loadData fetches List<AssetsItemEntity>
 * through getAssetsPlanList and hands the result to the adapter. An id of 0, including a missing
 * extra, skips the request and leaves the list empty. The success callback relies on initViews
 * having already created baseQuickAdapter.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;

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
import com.garleria.base.utils.ProgressTransformer;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AssetsItemEntity;
import com.zaldavo.auction.http.HttpService;

import java.util.List;

public class ContributionPlanActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private BaseQuickAdapter<AssetsItemEntity, BaseViewHolder> baseQuickAdapter;

    /**
     * 0 means no plan, and getIntExtra returns 0 when the extra is absent.
     */
    private int planId;

    @Override
    protected void initViews() {
        setTitle("缴费计划");

        planId = getIntent().getIntExtra("planId",0);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AssetsItemEntity, BaseViewHolder>(R.layout.layout_contribution_plan) {
            @Override
            protected void convert(BaseViewHolder helper, AssetsItemEntity item) {
                // Each row shows the fee after a ￥ sign, so a fee of 100 shows as "￥100", followed
                // by the date and state joined by one space.
                helper.setText(R.id.tv_price, "￥" + item.getFee());
                helper.setText(R.id.tv_time, item.getDate() + " " + item.getState());
                // The marker view is hidden only when the state equals "缴清" exactly. Any other
                // state, including null, leaves it visible.
                helper.setVisible(R.id.view_point, !TextUtils.equals(item.getState(),"缴清"));
            }
        };

        rvList.setAdapter(baseQuickAdapter);

    }

    @Override
    protected void loadData() {

        if(planId != 0){
            RetrofitManager.getInstance().create(HttpService.class)
                    .getAssetsPlanList(planId)
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<List<AssetsItemEntity>>(this))
                    .subscribe(new HttpObserver<List<AssetsItemEntity>>(this) {
                        @Override
                        public void onSuccess(Root<List<AssetsItemEntity>> response) {
                            // setNewData replaces the list rather than appending to it, so a
                            // repeated load shows only the latest response.
                            baseQuickAdapter.setNewData(response.getData());
                        }
                    });
        }
    }


    @Override
    public int getResId() {
        return R.layout.activity_contribution_plan;
    }
}
