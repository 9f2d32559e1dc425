/*
 * Shows a company-certification screen that takes the submit entity from the "entity" intent
 * extra. The user picks one image, which is previewed in ivImg and stored on the entity as its
 * business licence URL. On confirm, the same entity goes in a Bundle to
 * CompanyCertificationActivity3. initViews must read the extra before clicks arrive, because both
 * click branches depend on submit.
 */
package com.zaldavo.auction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CertificationCompanySubmitEntity;
import com.zaldavo.auction.manager.ImagePickManager;

public class CompanyCertificationActivity2 extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Holds the certification data passed between screens. When the extra is missing this is null:
     * a pick then only previews the image, and confirm returns without doing anything.
     */
    CertificationCompanySubmitEntity submit;

    @Override
    protected void initViews() {
        setTitle("企业自助认证");
        submit = (CertificationCompanySubmitEntity) getIntent().getSerializableExtra("entity");
    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.iv_img, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // The 270 and 162 arguments go to ImagePickManager unchanged. The callback both
                // previews and records the picked path, so the confirm check passes only after a
                // pick has completed.
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String imagePath) {
                        GlideUtils.showImageView(CompanyCertificationActivity2.this, imagePath, ivImg);
                        if (submit != null) {
                            submit.setBusinessLicenseUrl(imagePath);
                        }
                    }
                }, 270, 162);
                break;
            case R.id.tv_confirm:
                if (submit == null) {
                    return;
                }
                // A null or empty licence path keeps the user on this screen and shows a toast
                // instead of moving on.
                if (TextUtils.isEmpty(submit.getBusinessLicenseUrl())) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }
                Bundle bundle = new Bundle();
                // This is the same "entity" key that initViews reads, and
                // CompanyCertificationActivity3 reads the entity back from it.
                bundle.putSerializable("entity", submit);
                startNext(bundle, CompanyCertificationActivity3.class);
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_company_certification2;
    }
}
