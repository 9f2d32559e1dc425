/*
 * First step of company certification. The confirm handler reads five input rows, stops at the
 * first empty one with its own message, and fills a CertificationCompanySubmitEntity. It adds the
 * logged-in user's mobile number and opens CompanyCertificationActivity2 with the entity under
 * "entity". Nothing is sent to the server here.
 */
package com.zaldavo.auction.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CertificationCompanySubmitEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.widget.InputItemView;

/**
 * First step of company certification: the company's data. It fills a
 * CertificationCompanySubmitEntity and hands it on as "entity" to CompanyCertificationActivity2.
 */
public class CompanyCertificationActivity extends BaseActivity {

    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_type)
    InputItemView itemType;
    @BindView(R.id.item_address)
    InputItemView itemAddress;
    @BindView(R.id.item_user_name)
    InputItemView itemUserName;
    @BindView(R.id.item_count)
    InputItemView itemCount;

    @Override
    public int getResId() {
        return R.layout.activity_company_certification;
    }

    @Override
    protected void initViews() {
        setTitle("企业自助认证");
    }

    /**
     * The form starts empty, so there is nothing to load.
     */
    @Override
    protected void loadData() {
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The checks run in form order and the first empty row wins. For example, with both name
        // and type empty, only the name message appears.
        String name = itemName.getContent();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("企业名称不能为空");
            return;
        }
        String type = itemType.getContent();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("行业大类不能为空");
            return;
        }
        String address = itemAddress.getContent();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("公司地址不能为空");
            return;
        }
        String userName = itemUserName.getContent();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("法务负责人姓名不能为空");
            return;
        }
        String count = itemCount.getContent();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.show("统一社会信用代码不能为空");
            return;
        }
        // The setter names differ from the row ids: itemUserName becomes enterpriseUser and
        // itemCount becomes enterpriseNumber.
        CertificationCompanySubmitEntity submit = new CertificationCompanySubmitEntity();
        submit.setEnterpriseName(name);
        submit.setIndustryType(type);
        submit.setAddress(address);
        submit.setEnterpriseUser(userName);
        submit.setEnterpriseNumber(count);
        // The form has no phone row: the contact phone is the logged-in user's.
        submit.setCheckUsername(((UserInfo) UserManager.get().getUserInfo()).getMobile());
        // putSerializable requires the entity to be Serializable, and the next screen reads it
        // back under the same "entity" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", submit);
        startNext(bundle, CompanyCertificationActivity2.class);
    }
}
