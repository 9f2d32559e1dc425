/*
 * Shows the user's bank cards, lets them add or delete one, and can hand a picked card back to the
 * screen that opened it. initViews builds the list with a footer row that opens
 * AddAccountActivity. onResume calls loadData each time the screen comes to the front, so a card
 * added on that screen shows up on return. A delete goes to the server and then reloads the whole
 * list rather than editing it locally. When started with the "isReturn" extra set to true, tapping
 * a row returns that card's account number and closes the screen.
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
import com.zaldavo.auction.entity.CardEntity;
import com.zaldavo.auction.http.HttpService;

import java.util.List;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Built in initViews; loadData replaces its rows, so it has to be assigned before the first
     * load runs.
     */
    private BaseQuickAdapter<CardEntity, BaseViewHolder> baseQuickAdapter;


    @Override
    public int getResId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initViews() {
        setTitle("我的账号");
        showActionBarBottomLine();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        (baseQuickAdapter = new BaseQuickAdapter<CardEntity, BaseViewHolder>(R.layout.layout_banck_item2) {
            @Override
            protected void convert(BaseViewHolder helper, CardEntity item) {
                helper.setText(R.id.tv_title, item.getBankName());
                helper.setText(R.id.tv_1, item.getBankAccount());
                // Registers the delete icon as a child view, so taps on it reach the child-click
                // listener below instead of the row-click listener.
                helper.addOnClickListener(R.id.iv_delete);
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CardEntity item = (CardEntity) adapter.getItem(position);
                // Removes the card on the server by its id; the local list is left untouched until
                // the reload below.
                RetrofitManager.getInstance().create(HttpService.class).deleteBankCard(item.getId())
                        .compose(ProgressTransformer.applyProgressBar(MyAccountActivity.this))
                        .compose(new HttpTransformer<>(MyAccountActivity.this))
                        .subscribe(new HttpObserver<String>() {
                            @Override
                            public void onSuccess(Root<String> root) {
                                // Re-fetches every card so the deleted row disappears.
                                MyAccountActivity.this.loadData();
                            }
                        });
            }
        });
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CardEntity item = (CardEntity) adapter.getItem(position);
                // Read on every tap; without the extra it defaults to false and a row tap does
                // nothing.
                boolean isReturn = getIntent().getBooleanExtra("isReturn", false);
                if (isReturn) {
                    Intent intent = new Intent();
                    // Only the account number string goes back to the caller, under the key
                    // "card", not the whole entity.
                    intent.putExtra("card", item.getBankAccount());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rvList.setAdapter(baseQuickAdapter);
        // Inflated with no parent and added as a footer, so it stays after the data rows when
        // setNewData swaps them.
        View footView = View.inflate(this, R.layout.layout_banck_add, null);
        baseQuickAdapter.addFooterView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is expected back; the new card appears because onResume reloads the
                // list.
                startNext(AddAccountActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first start, so the list always
        // reflects the server.
        loadData();
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class).getMyCard()
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<CardEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<CardEntity>> root) {
                        // Replaces all rows with the server's list; the footer row is kept.
                        baseQuickAdapter.setNewData(root.getData());
                    }
                });
    }
}
