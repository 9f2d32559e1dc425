/*
 * Form for adding a bank account. The register button collects the bank, account number, holder
 * name and opening bank, rejects the form if any is empty, and submits the four values to
 * addBankCard. A progress indicator shows while the request runs; on success a toast appears and
 * the screen closes.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.BankEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.InputItemView;

public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.item_bank)
    InputItemView itemBank;
    @BindView(R.id.item_bank_account)
    InputItemView itemBankAccount;
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_open_bank)
    InputItemView itemOpenBank;

    @Override
    public int getResId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initViews() {
        setTitle("我的账号");
        showActionBarBottomLine();
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_register})
    public void onClick() {
        String bank = itemBank.getContent();
        String bankAccount = itemBankAccount.getContent();
        String name = itemName.getContent();
        String openBank = itemOpenBank.getContent();
        // TextUtils.isEmpty checks only for null or zero length, so a field holding just spaces
        // passes this check.
        if (TextUtils.isEmpty(bank) || TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(name) || TextUtils.isEmpty(openBank)) {
            ToastUtils.show("输入框不能为空");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .addBankCard(bank, bankAccount, name, openBank)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<BankEntity>(this) {
                    @Override
                    public void onSuccess(Root<BankEntity> data) {
                        ToastUtils.show("添加成功");
                        // The screen closes only on success; on failure it stays open with the
                        // entered values.
                        finish();
                    }
                });
    }
}
