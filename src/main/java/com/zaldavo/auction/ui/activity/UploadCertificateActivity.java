/*
 * Shows an asset passed in the intent, gathers a receiving account, bank details and a proof
 * image, then submits them in one request. initViews reads the asset into item and fills the
 * header rows. The account row opens a picker screen whose result, in onActivityResult, fills the
 * account, name and bank rows and sets creditedAccountId. The add button stores a picked image
 * path in imgUrl. The confirm button runs submit, which needs all of this state before it sends
 * anything.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.zaldavo.auction.entity.AssetsItemEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.widget.InputItemView;

public class UploadCertificateActivity extends BaseActivity {
    @BindView(R.id.item_type)
    InputItemView itemType;
    @BindView(R.id.item_assets_name)
    InputItemView itemAssetsName;
    @BindView(R.id.item_price)
    InputItemView itemPrice;
    @BindView(R.id.iiv_account)
    InputItemView iivAccount;
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_bank)
    InputItemView itemBank;
    @BindView(R.id.item_bank_name)
    InputItemView itemBankName;
    @BindView(R.id.item_bank_code)
    InputItemView itemBankCode;
    @BindView(R.id.item_bank_user_name)
    InputItemView itemBankUserName;
    @BindView(R.id.item_sub_bank)
    InputItemView itemSubBank;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Asset from the "item" extra; supplies the type, name, fee and plan id sent in submit, and
     * the type code passed to the account screen.
     */
    private AssetsItemEntity item;
    /**
     * Path returned by the image picker; each new pick replaces it, and submit will not send while
     * it is empty.
     */
    private String imgUrl;
    /**
     * Id of the account chosen on the picker screen; stays 0 until onActivityResult receives a
     * non-null AccountEntity.
     */
    private int creditedAccountId;

    @Override
    public int getResId() {
        return R.layout.activity_upload_certificate;
    }

    @Override
    protected void initViews() {
        setTitle("上传凭证");
        showActionBarBottomLine();
        // When the extra is absent, item stays null, the header rows stay empty, and the account
        // row and submit() do nothing.
        item = (AssetsItemEntity) getIntent().getSerializableExtra("item");
        if (item != null) {
            itemType.setContent(item.getType());
            itemAssetsName.setContent(item.getName());
            itemPrice.setContent("¥" + item.getFee());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_confirm, R.id.iiv_account, R.id.iv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.iiv_account:
                if (item != null) {
                    // 10241 must match the request code checked in onActivityResult, otherwise the
                    // chosen account is ignored.
                    ActivityStartManager.startReceivingAccountActivity(this, 10241, item.getTypeCode());
                }
                break;
            case R.id.iv_add:
                // The callback both keeps the path for submit and previews it in ivAdd, so what is
                // shown is what gets uploaded.
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String path) {
                        imgUrl = path;

                        GlideUtils.showImageView(UploadCertificateActivity.this, path, ivAdd);

                    }
                }, 322, 165);
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns without a
     * request. For example, with an account chosen but the bank full name empty, only the bank
     * full name message appears and nothing is sent.
     */
    private void submit() {
        if (item == null) {
            return;
        }

        String iiv_account = iivAccount.getContent();
        String item_name = itemName.getContent();
        String item_bank = itemBank.getContent();

        // These three rows are filled together from the chosen account, so any of them being empty
        // gets the same "choose an account" message.
        if (TextUtils.isEmpty(iiv_account) || TextUtils.isEmpty(item_name) || TextUtils.isEmpty(item_bank)) {
            ToastUtils.show("请选择账号");
            return;
        }

        String item_bank_name = itemBankName.getContent();
        if (TextUtils.isEmpty(item_bank_name)) {
            ToastUtils.show("银行全称不能为空");
            return;
        }
        String item_sub_bank = itemSubBank.getContent();
        if (TextUtils.isEmpty(item_sub_bank)) {
            ToastUtils.show("支行名称不能为空");
            return;
        }
        String item_bank_code = itemBankCode.getContent();
        if (TextUtils.isEmpty(item_bank_code)) {
            ToastUtils.show("卡号不能为空");
            return;
        }
        String item_bank_user_name = itemBankUserName.getContent();
        if (TextUtils.isEmpty(item_bank_user_name)) {
            ToastUtils.show("开户姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.show("请上传凭证");
            return;
        }
        // Mixes item fields (fee, name, plan id) with form values and creditedAccountId. The
        // progress-bar transformer is applied before HttpTransformer, and only onSuccess is
        // overridden here.
        RetrofitManager.getInstance().create(HttpService.class)
                .submitTicket(imgUrl, item.getFee(), item_bank_code, item_name, item.getName(),
                        item_bank_name, item_sub_bank, item.getPlanId(), creditedAccountId, item_bank_user_name, item_bank, iiv_account)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("上传成功");

                        // The result screen is started before finish(), so the user lands on the
                        // pending-review message rather than the previous screen.
                        ActivityStartManager.startResultActivity(UploadCertificateActivity.this, "上传凭证", "", "凭证信息已提交\n请耐心等待审核");

                        finish();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account-picker request with RESULT_OK is handled, so a cancelled pick keeps the
        // previous choice.
        if (requestCode == 10241) {
            if (resultCode == RESULT_OK) {
                AccountEntity entity = (AccountEntity) data.getSerializableExtra("item");

                // A null entity leaves the rows and creditedAccountId as they were.
                if (entity != null) {
                    iivAccount.setContent(entity.getCardNumber());
                    itemName.setContent(entity.getUsername());
                    itemBank.setContent(entity.getBank());
                    creditedAccountId = entity.getId();
                }
            }
        }
    }
}
