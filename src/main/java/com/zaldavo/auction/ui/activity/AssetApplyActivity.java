/*
 * Collects a sign-up form for one asset bidding entry and sends it as a single request. initViews
 * reads the asset name and bidding id from the launching intent. onClick opens pickers for the
 * receiving account, the return account and an image; their results come back through
 * onActivityResult and the image callback and are stored in the views and fields. submit checks
 * six text fields in order, sends them with the stored id and image path, and on success toasts,
 * finishes and posts an AssetsSignUpEvent.
 */
package com.zaldavo.auction.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AccountEntity;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.widget.InputItemView;

import org.greenrobot.eventbus.EventBus;

public class AssetApplyActivity extends BaseActivity {

    @BindView(R.id.item_account)
    InputItemView itemAccount;
    @BindView(R.id.item_bank)
    InputItemView itemBank;
    @BindView(R.id.item_bank_name)
    InputItemView itemBankName;
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.tv_return)
    TextView itemReturnAccount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Taken from the launching intent in initViews and sent unchanged with the request.
     */
    private String assetsName;
    /**
     * Falls back to 0 when the intent carries no "biddingList_id" extra.
     */
    private int biddingList_id;
    /**
     * Local path of the picked image, set only in the picker callback, so it stays null until an
     * image is chosen.
     */
    private String imgUrl;
    /**
     * Set only when an account comes back from the receiving-account screen, so it stays 0 until
     * one is chosen there.
     */
    private int creditedAccountId;//收款账号id

    @Override
    public int getResId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setTitle("报名");
        showActionBarBottomLine();
        assetsName = getIntent().getStringExtra("assetsName");
        biddingList_id = getIntent().getIntExtra("biddingList_id", 0);
    }

    @OnClick({R.id.item_account, R.id.tv_confirm, R.id.ll_return,R.id.iv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_account://收款账号
                // The request code 10241 must match the branch in onActivityResult that fills the
                // three account fields and creditedAccountId.
                ActivityStartManager.startReceivingAccountActivity(this, 10241, 1);
                break;
            case R.id.tv_confirm://确认按钮
                submit();
                break;
            case R.id.ll_return://选择退回账户
                // The "isReturn" extra opens the account list in a mode that hands back one card;
                // its result arrives under request code 10010 with a "card" extra.
                Intent intent = new Intent(this, MyAccountActivity.class);
                intent.putExtra("isReturn", true);
                startActivityForResult(intent, 10010);
                break;
            case R.id.iv_add:
                // The callback both remembers the path for submit and shows it as a preview in the
                // same add button.
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String path) {
                        imgUrl = path;
                        GlideUtils.showImageView(AssetApplyActivity.this, path, ivAdd);
                    }
                }, 322, 165);
                break;
        }
    }

    /**
     * 提交报名
     */
    private void submit() {
        // Checks stop at the first empty field and show one toast for it; TextUtils.isEmpty counts
        // both null and "" as empty, so nothing is sent until all six fields have text.
        String card = itemAccount.getContent();//收款账号
        if (TextUtils.isEmpty(card)) {
            ToastUtils.show("收款账号不能为空");
            return;
        }
        String cardName = itemBankName.getContent();//收款户名
        if (TextUtils.isEmpty(cardName)) {
            ToastUtils.show("收款户名不能为空");
            return;
        }
        String bank = itemBank.getContent();//收款银行
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.show("收款银行不能为空");
            return;
        }
        String contactPerson = itemName.getContent();//联系人
        if (TextUtils.isEmpty(contactPerson)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String phone = itemPhone.getContent();//联系电话
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("联系电话不能为空");
            return;
        }
        // Read from a plain TextView that is only written by the 10010 result, so it is empty
        // until a return account is picked.
        String returnCard = itemReturnAccount.getText().toString();//退回账户
        if (TextUtils.isEmpty(returnCard)) {
            ToastUtils.show("退回账号不能为空");
            return;
        }
        // The progress transformer is composed before HttpTransformer, and only the success
        // callback is handled here.
        RetrofitManager.getInstance().create(HttpService.class)
                .applyAssets(imgUrl,cardName, phone, returnCard, assetsName, creditedAccountId, contactPerson, bank, biddingList_id, card)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("报名成功");
                        // finish() only schedules the screen to close, so the event below is still
                        // posted.
                        finish();
                        EventBus.getDefault().post(new AuctionEvent.AssetsSignUpEvent());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; on RESULT_OK the intent is assumed to be present.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10241) {//选择收款账户
                // If the "item" extra is missing, all three fields and creditedAccountId keep
                // their old values.
                AccountEntity entity = (AccountEntity) data.getSerializableExtra("item");
                if (entity != null) {
                    itemAccount.setContent(entity.getCardNumber());
                    itemBankName.setContent(entity.getOwnerName());
                    itemBank.setContent(entity.getBank());
                    creditedAccountId = entity.getId();
                }
            } else if (requestCode == 10010) {//选择退回账户
                // An empty or missing card leaves the text already shown.
                String account = data.getStringExtra("card");
                if (!TextUtils.isEmpty(account)) {
                    itemReturnAccount.setText(account);
                }
            }
        }
    }
}
