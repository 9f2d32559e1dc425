/*
 * Collects a cooperation form (name, company, itemZhiwei, phone, mail and an intro text) plus up
 * to three picked images, checks the required fields and posts everything through
 * HttpService.addCooperation. Clicks arrive through onClick: each image view starts choosePic,
 * which stores the picked path in a fixed slot of imgs, and the confirm view runs submit, which
 * joins the filled slots into one string. On a successful response the hosting activity is
 * finished.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CooperationEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.widget.InputItemView;

public class ReleaseCooperationFragment extends BaseFragment {
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_company)
    InputItemView itemCompany;
    @BindView(R.id.item_zhiwei)
    InputItemView itemZhiwei;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.item_mail)
    InputItemView itemMail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_add_1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add_2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add_3)
    ImageView ivAdd3;

    /**
     * One slot per image view, index 0 to 2 matching iv_add_1 to iv_add_3. A slot is null until a
     * picture is chosen, and picking again for the same view overwrites its path.
     */
    String[] imgs = new String[3];

    public static ReleaseCooperationFragment newInstance() {
        ReleaseCooperationFragment fragment = new ReleaseCooperationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_release_cooperation;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Only name, phone and intro are required; company, zhiwei and mail are sent as read, even
     * when empty. Each failed check shows a toast and returns before any request is made.
     */
    private void submit() {
        String name = itemName.getContent();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String company = itemCompany.getContent();
        String zhiwei = itemZhiwei.getContent();
        String phone = itemPhone.getContent();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("电话不能为空");
            return;
        }
        String mail = itemMail.getContent();
        String intro = etContent.getText().toString();
        if (TextUtils.isEmpty(intro)) {
            ToastUtils.show("能力介绍不能为空");
            return;
        }
        // Comma-separated list of the chosen image paths
        StringBuilder arr = new StringBuilder();
        // Null or empty slots are skipped, so gaps leave no empty entries; for example slots {"a",
        // null, "c"} build "a,c,".
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                arr.append(imgs[i]);
                arr.append(",");
            }
        }
        String result = arr.toString();
        // Drops the single trailing comma, so "a,c," becomes "a,c". With no image chosen the
        // builder is empty and result stays empty.
        if (result.endsWith(",")) {
            result = arr.substring(0, arr.length() - 1);
        }

        // The progress transformer is applied before HttpTransformer. Only the success case is
        // handled here; any other outcome is left to HttpObserver.
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .addCooperation(2,name, zhiwei, phone, company, mail, intro, "", result)
                .compose(ProgressTransformer.applyProgressBar(getActivity()))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<CooperationEntity>(this) {
                    @Override
                    public void onSuccess(Root<CooperationEntity> root) {
                        ToastUtils.show("发布成功");
                        // getActivity() returns null if the fragment was detached while the
                        // request was running.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });

    }

    @Override
    @OnClick({R.id.iv_add_1, R.id.iv_add_2, R.id.iv_add_3, R.id.tv_confirm})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_add_1:
                choosePic((ImageView) view, 0);
                break;
            case R.id.iv_add_2:
                choosePic((ImageView) view, 1);
                break;
            case R.id.iv_add_3:
                choosePic((ImageView) view, 2);
                break;
            case R.id.tv_confirm:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The callback draws the picked image with rounded corners and records its path in slot pos.
     * imageView and pos are captured by the anonymous class, so the slot is tied to the view that
     * was tapped.
     */
    private void choosePic(ImageView imageView, int pos) {
        ImagePickManager.getPic(getContext(), new ImagePickManager.OnPicResult() {
            @Override
            public void onPicResult(String path) {
                GlideUtils.showImageViewToRound(getContext(), 0, path, imageView, 10);
                imgs[pos] = path;
            }
        });
    }
}
