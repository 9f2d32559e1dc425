/*
 * Shows the screen that finishes the certification flow. It receives the submit entity from the
 * previous screen, lets the user pick front and reverse card images, and posts the entity as JSON
 * once both are set. Each pick previews the image and writes its path onto the entity. Confirm
 * serialises the whole entity with Gson and sends it through the Retrofit certificationCompany
 * call, with progress and response handling applied as Rx transformers. On success it shows a
 * toast and opens the result screen with fixed title, step and message strings.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CertificationCompanySubmitEntity;
import com.zaldavo.auction.entity.CertificationResultEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.manager.ImagePickManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyCertificationActivity3 extends BaseActivity {

    @BindView(R.id.iv_card_face)
    ImageView ivCardFace;
    @BindView(R.id.icon_card_bg)
    ImageView iconCardBg;

    /**
     * Read from the "entity" extra in initViews. The picker callbacks write card image paths into
     * it, and confirm sends it.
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
    @OnClick({R.id.icon_card_bg, R.id.iv_card_face, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_card_bg:
                // icon_card_bg sets the reverse image and iv_card_face sets the front. The two
                // branches differ only in the target view and the setter they call.
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String imagePath) {
                        GlideUtils.showImageView(CompanyCertificationActivity3.this, imagePath, iconCardBg);
                        submit.setCardReverseUrl(imagePath);
                    }
                }, 270, 162);
                break;
            case R.id.iv_card_face:
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String imagePath) {
                        GlideUtils.showImageView(CompanyCertificationActivity3.this, imagePath, ivCardFace);
                        submit.setCardFrontUrl(imagePath);
                    }
                }, 270, 162);
                break;
            case R.id.tv_confirm:
                if (submit == null) {
                    return;
                }
                // Both card paths must be non-empty. If only one has been picked, the user gets a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(submit.getCardFrontUrl()) || TextUtils.isEmpty(submit.getCardReverseUrl())) {
                    ToastUtils.show("请上传法人身份证");
                    return;
                }

                // Gson serialises submit's fields, so the body carries the licence path set on the
                // earlier screen along with the two card paths.
                final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(submit));

                // The progress transformer wraps the raw call first, then HttpTransformer is
                // applied before HttpObserver subscribes. Only onSuccess is overridden here, so
                // any other outcome is left to HttpObserver's own handling.
                RetrofitManager.getInstance().create(HttpService.class).certificationCompany(body)
                        .compose(ProgressTransformer.applyProgressBar(this))
                        .compose(new HttpTransformer<CertificationResultEntity>(this))
                        .subscribe(new HttpObserver<CertificationResultEntity>(this) {
                            @Override
                            public void onSuccess(Root<CertificationResultEntity> response) {
                                ToastUtils.show("提交成功");
                                ActivityStartManager.startResultActivity(CompanyCertificationActivity3.this,"企业自助认证","4.认证结果", "认证申请已提交请耐心等待审核");
                            }
                        });
                break;
        }

    }

    @Override
    public int getResId() {
        return R.layout.activity_company_certification3;
    }
}
