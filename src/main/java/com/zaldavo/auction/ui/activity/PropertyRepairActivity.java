/*
 * Collects a property repair request. The user picks an asset through MyAssetActivity, enters a
 * contact name, a phone number and a description, and may attach up to three pictures. Each
 * picture slot writes its chosen path into imgs at a fixed index. submit reads every field, stops
 * at the first empty one with a toast, and otherwise sends the joined picture paths and the text
 * fields through HttpService.submitFix; a successful response closes the screen. The asset name
 * comes back through onActivityResult and is shown in etAddress, a TextView that opens the asset
 * picker when tapped.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zaldavo.auction.entity.MyAssetsEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.widget.InputItemView;

import java.io.Serializable;

/**
 * 物业报修
 */
public class PropertyRepairActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.et_address)
    TextView etAddress;

    @Override
    public int getResId() {
        return R.layout.activity_property_repair;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setTitle("物业报修");
        // Tapping this right-hand text opens the repair history through clickRightText.
        setRightText("报修历史");
        setRightTextColor(Color.parseColor("#4270ED"));
        showActionBarBottomLine();
    }

    @Override
    public void clickRightText(View view) {
        startNext(RepairHistoryActivity.class);
    }

    /**
     * pos must be 0, 1 or 2 to fit imgs. Picking again for the same slot overwrites both the
     * stored path and the thumbnail.
     */
    private void choosePic(final ImageView imageView, final int pos) {
        ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
            @Override
            public void onPicResult(String path) {
                GlideUtils.showImageViewToRound(PropertyRepairActivity.this, 0, path, imageView, 10);
                imgs[pos] = path;
            }
        });
    }

    /**
     * Holds one path per picture slot, indexed in the order iv_add_1 to iv_add_3. Slots that were
     * never picked stay null, and submit skips them.
     */
    String[] imgs = new String[3];

    private void submit() {
        // The checks run in the order address, name, phone, description, and only the first
        // missing value is reported.
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("资产地址不能为空");
            return;
        }
        String name = itemName.getContent();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("联系人不能为空");
            return;
        }
        String phone = itemPhone.getContent();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("联系电话不能为空");
            return;
        }
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("问题描述不能为空");
            return;
        }
        // Joins the filled slots with commas. For example, imgs {"a", null, "c"} builds "a,c,",
        // and the trailing comma is then cut to give "a,c".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                stringBuilder.append(imgs[i]).append(",");
            }
        }
        String text=stringBuilder.toString();
        if(text.endsWith(",")){
            text=stringBuilder.substring(0,stringBuilder.length()-1);
        }
        // The arguments are passed in the order phone, address, content, name, pictures, and
        // submitFix's parameter order must match it.
        RetrofitManager.getInstance().create(HttpService.class).submitFix(phone, address, content, name, text)
                .compose(ProgressTransformer.<Root<String>>applyProgressBar(this))
                .compose(new HttpTransformer<String>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> baseResult) {
                        ToastUtils.show("报修成功");
                        PropertyRepairActivity.this.finish();
                    }
                });
    }

    /**
     * The generated binding routes all five views here. Each picture slot passes its own ImageView
     * together with its index.
     */
    @OnClick({R.id.et_address, R.id.iv_add_1, R.id.iv_add_2, R.id.iv_add_3, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_address:
                MyAssetActivity.startActivityForResult(this);
                break;
            case R.id.iv_add_1:
                choosePic((ImageView) v, 0);
                break;
            case R.id.iv_add_2:
                choosePic((ImageView) v, 1);
                break;
            case R.id.iv_add_3:
                choosePic((ImageView) v, 2);
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. The returned "item" extra is cast to
        // MyAssetsEntity, and its name fills the address.
        if (resultCode == RESULT_OK) {
            Serializable item = data.getSerializableExtra("item");
            if (item != null) {
                etAddress.setText(((MyAssetsEntity) item).getAssetsName());
            }
        }
    }
}
