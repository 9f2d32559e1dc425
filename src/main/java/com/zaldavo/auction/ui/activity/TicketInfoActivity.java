/*
 * Lets the user pick trade records and fill in an invoice form, then submits an invoice request
 * for the checked records' total. loadData fills the adapter with the user's trade history. Each
 * row click flips that record's checked flag. The radio group switches between a full form and a
 * reduced form. The confirm click routes through submit to submitCompany or submitPersonal. Both
 * submit paths validate the fields, sum the checked records from the adapter's data, and on
 * success show a toast and close the screen.
 */
package com.zaldavo.auction.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.garleria.base.http.Root;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.TicketEntity;
import com.zaldavo.auction.entity.TradeEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.InputItemView;

import java.util.List;

public class TicketInfoActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private BaseQuickAdapter<TradeEntity, BaseViewHolder> baseQuickAdapter;
    @BindView(R.id.iiv_1)
    InputItemView iiv1;
    @BindView(R.id.iiv_2)
    InputItemView iiv2;
    @BindView(R.id.iiv_3)
    InputItemView iiv3;
    @BindView(R.id.iiv_4)
    InputItemView iiv4;
    @BindView(R.id.iiv_5)
    InputItemView iiv5;
    @BindView(R.id.iiv_6)
    InputItemView iiv6;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.v_4)
    View v4;
    @BindView(R.id.v_5)
    View v5;
    @BindView(R.id.v_6)
    View v6;
    /**
     * Never changed here, so loadData always asks for the first page.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        setTitle("发票信息");
        setRightText("开票历史");
        setRightTextColor(Color.parseColor("#4270ED"));

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the record's name, its amount prefixed with a yuan sign, and a label
        // chosen from its fee type.
        baseQuickAdapter = new BaseQuickAdapter<TradeEntity, BaseViewHolder>(R.layout.layout_translation_record) {

            @Override
            protected void convert(BaseViewHolder helper, TradeEntity item) {
                helper.setText(R.id.tv_name, item.getAssetsName());
                helper.setText(R.id.tv_money, "￥" + item.getMoney());
                // Fee types 1 to 6 each map to a label. Any other value leaves tv_content as it
                // was, so a recycled row may keep an earlier label.
                switch (item.getFeeType()) {
                    case 1:
                        helper.setText(R.id.tv_content, "月付");
                        break;
                    case 2:
                        helper.setText(R.id.tv_content, "季度");
                        break;
                    case 3:
                        helper.setText(R.id.tv_content, "半年");
                        break;
                    case 4:
                        helper.setText(R.id.tv_content, "意向");
                        break;
                    case 5:
                        helper.setText(R.id.tv_content, "保证金");
                        break;
                    case 6:
                        helper.setText(R.id.tv_content, "年付");
                        break;
                }
                // The checkbox only mirrors the entity's flag. It is made non-clickable so that a
                // tap doesn't change it apart from the entity; the row click below does the
                // toggling.
                helper.setChecked(R.id.checkbox, item.isChecked());
                helper.getView(R.id.checkbox).setClickable(false);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag lives on the TradeEntity itself, so the submit methods read the
                // selection straight from adapter data. The full refresh redraws the checkbox.
                TradeEntity item = (TradeEntity) adapter.getItem(position);
                item.setChecked(!item.isChecked());
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(baseQuickAdapter);
        // Turns off the list's own nested scrolling.
        rvList.setNestedScrollingEnabled(false);

        // Every field and its divider are made visible first, so that leaving rb_2 brings back
        // what it hid. Under rb_2 only fields 1 and 3 and their dividers stay shown. These are the
        // two fields that submitPersonal reads.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                iiv1.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                iiv2.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                iiv3.setVisibility(View.VISIBLE);
                v3.setVisibility(View.VISIBLE);
                iiv4.setVisibility(View.VISIBLE);
                v4.setVisibility(View.VISIBLE);
                iiv5.setVisibility(View.VISIBLE);
                v5.setVisibility(View.VISIBLE);
                iiv6.setVisibility(View.VISIBLE);
                v6.setVisibility(View.VISIBLE);
                if (checkedId == R.id.rb_2) {
                    iiv2.setVisibility(View.GONE);
                    iiv4.setVisibility(View.GONE);
                    iiv5.setVisibility(View.GONE);
                    iiv6.setVisibility(View.GONE);

                    v2.setVisibility(View.GONE);
                    v4.setVisibility(View.GONE);
                    v5.setVisibility(View.GONE);
                    v6.setVisibility(View.GONE);
                }
            }
        });
    }

    //企业抬头
    private void submitCompany() {
        // The title (iiv1) and phone (iiv3) are required; each empty check shows a toast and stops
        // before any request. Fields 2, 4, 5 and 6 are sent as typed, even if empty.
        String iiv1Content = iiv1.getContent();
        if (TextUtils.isEmpty(iiv1Content)) {
            ToastUtils.show("发票抬头不能为空");
            return;
        }
        String iiv2Content = iiv2.getContent();

        String iiv3Content = iiv3.getContent();
        if (TextUtils.isEmpty(iiv3Content)) {
            ToastUtils.show("电话号码不能为空");
            return;
        }

        String iiv4Content = iiv4.getContent();
        String iiv5Content = iiv5.getContent();
        String iiv6Content = iiv6.getContent();

        // Sum of the checked records only, e.g. 100.5 and 200 checked gives 300.5, sent rounded to
        // cents. A total of 0 is treated as nothing selected and stops the request.
        double totalPrice = 0;
        List<TradeEntity> data = baseQuickAdapter.getData();
        for (TradeEntity datum : data) {
            if (datum.isChecked()) {
                totalPrice += datum.getMoney();
            }
        }
        if (totalPrice == 0) {
            ToastUtils.show("请选择开具发票的交易记录");
            return;
        }

        // Sends invoice type 2 with all six fields. Rounding to cents removes float noise from the
        // sum: 0.1 plus 0.2 gives 0.30000000000000004, times 100 rounds to 30, and 30 divided by
        // 100.0 gives 0.3. The progress bar wraps the call.
        RetrofitManager.getInstance().create(HttpService.class)
                .requireTicket(2, iiv1Content, iiv2Content, iiv3Content, iiv4Content, iiv5Content, iiv6Content, Math.round(totalPrice * 100) / 100.0)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<TicketEntity>(this))
                .subscribe(new HttpObserver<TicketEntity>(TicketInfoActivity.this) {
                    @Override
                    public void onSuccess(Root<TicketEntity> root) {
                        ToastUtils.show("提交成功");
                        finish();
                    }
                });
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getTradeHistory(UserManager.get().getUserName(), page, 10000)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<List<TradeEntity>>(this))
                .subscribe(new HttpObserver<List<TradeEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<TradeEntity>> root) {
                        baseQuickAdapter.setNewData(root.getData());
                    }
                });

    }

    @Override
    public int getResId() {
        return R.layout.activity_ticket_info;
    }

    @Override
    public void clickRightText(View view) {
        // The right title text opens the invoice history screen.
        startNext(TicketHistoryActivity.class);
    }

    @Override
    @OnClick({R.id.iiv_6, R.id.tv_confirm})
    public void onClick(View view) {
        // Both iiv_6 and tv_confirm are routed here through the binding. Only tv_confirm submits;
        // an iiv_6 click goes to the base class handler alone.
        super.onClick(view);
        if (view.getId() == R.id.tv_confirm) {
            submit();
        }
    }


    private void submit() {
        // Only rb_1 picks the company path. rb_2, or no checked button at all, falls through to
        // the personal path.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
            submitCompany();
        } else {
            submitPersonal();
        }
    }

    //个人抬头
    private void submitPersonal() {
        String iiv1Content = iiv1.getContent();
        if (TextUtils.isEmpty(iiv1Content)) {
            ToastUtils.show("发票抬头不能为空");
            return;
        }

        String iiv3Content = iiv3.getContent();
        if (TextUtils.isEmpty(iiv3Content)) {
            ToastUtils.show("电话号码不能为空");
            return;
        }

        // Sums the checked records the same way as submitCompany and applies the same stop-on-zero
        // rule.
        double totalPrice = 0;
        List<TradeEntity> data = baseQuickAdapter.getData();
        for (TradeEntity datum : data) {
            if (datum.isChecked()) {
                totalPrice += datum.getMoney();
            }
        }
        if (totalPrice == 0) {
            ToastUtils.show("请选择开具发票的交易记录");
            return;
        }

        // Sends invoice type 1 with only the title and phone. Empty strings stand in for the four
        // fields that the rb_2 form hides. The total is rounded to cents as in submitCompany.
        RetrofitManager.getInstance().create(HttpService.class)
                .requireTicket(1, iiv1Content, "", iiv3Content, "", "", "", Math.round(totalPrice * 100) / 100.0)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<TicketEntity>(this))
                .subscribe(new HttpObserver<TicketEntity>(TicketInfoActivity.this) {
                    @Override
                    public void onSuccess(Root<TicketEntity> root) {
                        ToastUtils.show("提交成功");
                        finish();
                    }
                });
    }
}
