/*
 * Collects a cooperation request. Name, company, phone, mail and a description come from the form,
 * plus up to three images picked through ImagePickManager into the imgs slots. submit checks the
 * required fields in order, joins the filled image slots with commas and posts everything through
 * addCooperation behind a progress bar, then finishes the host activity on success. onClick sends
 * the three add-image views to choosePic with slot 0, 1 or 2, and the confirm button to submit.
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

/**
 * 描述:　寻找合作
 */
public class LookForCooperationFragment extends BaseFragment {

    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_company)
    InputItemView itemCompany;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.item_mail)
    InputItemView itemMail;

    public static LookForCooperationFragment newInstance() {
        LookForCooperationFragment fragment = new LookForCooperationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_look_for_cooperation;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * One slot per add-image view, indexed 0 to 2 by choosePic. An empty slot is skipped on
     * submit, and picking again for a slot overwrites it.
     */
    String[] imgs = new String[3];

    private void submit() {
        String name = itemName.getContent();
        // Checks run in form order and stop at the first empty field with its own toast, so only
        // one error shows at a time. Mail is never checked, so it may be empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String company = itemCompany.getContent();
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show("个人/企业名称不能为空");
            return;
        }
        String phone = itemPhone.getContent();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("电话不能为空");
            return;
        }
        String mail = itemMail.getContent();
        String content = etContent.getText()
                .toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("活动介绍不能为空");
            return;
        }

        // Example: slots [a, null, c] build "a,c,", and the trailing comma is then trimmed to
        // "a,c". All-empty slots yield an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                stringBuilder.append(imgs[i])
                             .append(",");
            }
        }

        // The endsWith guard skips trimming when no image was added; on an empty builder,
        // setLength(-1) would throw.
        if (stringBuilder.toString()
                         .endsWith(",")) {
            stringBuilder.setLength(stringBuilder.length() - 1);
        }

        // The company is passed in two positions and an empty string in the third.
        // ProgressTransformer shows a progress bar over the activity while the call runs.
        RetrofitManager.getInstance()
                       .create(HttpService.class)
                       .addCooperation(1,
                               company,
                               "",
                               phone,
                               company,
                               mail,
                               content,
                               name,
                               stringBuilder.toString())
                       .compose(ProgressTransformer.applyProgressBar(getActivity()))
                       .compose(new HttpTransformer<>(this))
                       .subscribe(new HttpObserver<CooperationEntity>(this) {
                           @Override
                           public void onSuccess(Root<CooperationEntity> root) {
                               ToastUtils.show("发布成功");
                               // getActivity returns null once the fragment is detached, so finish
                               // is skipped if the response arrives after that.
                               if (getActivity() != null) {
                                   getActivity().finish();
                               }
                           }
                       });

    }

    @Override
    @OnClick({R.id.iv_add_1,
            R.id.iv_add_2,
            R.id.iv_add_3,
            R.id.tv_confirm})
    public void onClick(View view) {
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
        }
    }

    /**
     * The slot changes only when onPicResult fires. The picked result is drawn rounded into the
     * tapped view and stored at index pos.
     */
    private void choosePic(ImageView imageView, int pos) {
        ImagePickManager.getPic(getContext(), new ImagePickManager.OnPicResult() {
            @Override
            public void onPicResult(String res) {
                GlideUtils.showImageViewToRound(getContext(), 0, res, imageView, 10);
                imgs[pos] = res;
            }
        });
    }
}
