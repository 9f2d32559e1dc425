/*
 * First step of personal certification: the user picks a photo for the front and the back of an ID
 * card. Each picked URL is shown in its ImageView and stored in submitEntity. Confirm refuses to
 * continue until both URLs are set. It then passes the entity as a Serializable "entity" extra to
 * PersonalCertificationActivity2, which fills in the rest.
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
import com.zaldavo.auction.entity.CertificationSubmitEntity;
import com.zaldavo.auction.manager.ImagePickManager;

/**
 * 个人自助审查认证
 */
public class PersonalCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_card_face)
    ImageView ivCardFace;
    @BindView(R.id.icon_card_bg)
    ImageView iconCardBg;
    /**
     * Collects both photo URLs; this same object is put into the bundle for the next step.
     */
    CertificationSubmitEntity submitEntity = new CertificationSubmitEntity();

    @Override
    protected void initViews() {
        setTitle("个人自助认证");
    }

    @OnClick({R.id.icon_card_bg, R.id.iv_card_face, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_card_bg:
                clickBackground();
                break;
            case R.id.iv_card_face:
                clickFace();
                break;
            case R.id.tv_confirm:
                // Either photo missing stops the flow with a toast; nothing is passed on.
                if (TextUtils.isEmpty(submitEntity.getCardFrontUrl()) ||
                        TextUtils.isEmpty(submitEntity.getCardReverseUrl())) {
                    ToastUtils.show("请先上传身份证正反面照");
                    return;
                }
                Bundle bundle = new Bundle();
                // The key "entity" must match what PersonalCertificationActivity2 reads with
                // getSerializableExtra.
                bundle.putSerializable("entity", submitEntity);
                startNext(bundle, PersonalCertificationActivity2.class);
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 图片背面
     */
    private void clickBackground() {
        ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
            @Override
            public void onPicResult(String url) {
                GlideUtils.showImageView(PersonalCertificationActivity.this, url, iconCardBg);
                // The image picked through icon_card_bg is stored as the card's reverse side.
                submitEntity.setCardReverseUrl(url);
            }
        }, 270, 162);
    }

    /**
     * 图片正面
     */
    private void clickFace() {
        ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
            @Override
            public void onPicResult(String url) {
                GlideUtils.showImageView(PersonalCertificationActivity.this, url, ivCardFace);
                // The image picked through iv_card_face is stored as the card's front.
                submitEntity.setCardFrontUrl(url);
            }
        }, 270, 162);
    }

    @Override
    public int getResId() {
        return R.layout.activity_personal_certification;
    }
}
