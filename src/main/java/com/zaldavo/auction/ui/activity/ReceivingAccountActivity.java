/*
 * Lists the user's receiving accounts and returns the one chosen. initViews reads the account type
 * from the intent and sets up the RecyclerView adapter. loadData fetches the list for that type
 * and hands it to the adapter. Tapping a row's tv_take child sends that AccountEntity back as the
 * "item" extra with RESULT_OK, then finishes the screen.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.view.View;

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
import com.zaldavo.auction.entity.AccountEntity;
import com.zaldavo.auction.http.HttpService;

import java.util.List;

/**
 * 收款账号
 */
public class ReceivingAccountActivity extends BaseActivity {
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    private BaseQuickAdapter<AccountEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Account kind sent to getAccountList, taken from the "type" extra with 3 as the default.
     */
    private int type;

    @Override
    public int getResId() {
        return R.layout.activity_receiving_account;
    }

    @Override
    protected void loadData() {
        // Depends on initViews having run, because type is sent as the query and the callback
        // writes into baseQuickAdapter.
        RetrofitManager.getInstance().create(HttpService.class).getAccountList(type)
                .compose(ProgressTransformer.<Root<List<AccountEntity>>>applyProgressBar(this))
                .compose(new HttpTransformer<List<AccountEntity>>(this))
                .subscribe(new HttpObserver<List<AccountEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<AccountEntity>> baseResult) {
                        // setNewData replaces any rows already shown with the fetched list.
                        baseQuickAdapter.setNewData(baseResult.getData());
                    }
                });
    }

    @Override
    protected void initViews() {
        setTitle("收款账号");
        type = getIntent().getIntExtra("type", 3);
        rvBank.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AccountEntity, BaseViewHolder>(R.layout.layout_banck_item) {
            @Override
            protected void convert(BaseViewHolder helper, AccountEntity item) {
                helper.setText(R.id.tv_title, item.getBank());
                helper.setText(R.id.tv_1, item.getCardNumber());
                // Registers tv_take so that its taps reach the child-click listener set below.
                helper.addOnClickListener(R.id.tv_take);
            }
        };
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the item is the row whose button
                // was tapped.
                AccountEntity item = (AccountEntity) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("item", item);
                ReceivingAccountActivity.this.setResult(RESULT_OK, intent);
                ReceivingAccountActivity.this.finish();
            }
        });
        rvBank.setAdapter(baseQuickAdapter);
    }
}
