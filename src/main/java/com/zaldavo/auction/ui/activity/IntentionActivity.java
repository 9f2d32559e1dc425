/*
 * Collects an intention for one asset: a name, a phone number, an intention level chosen by radio
 * button and, for the third level, a free-text type. The asset id comes from the launching intent,
 * and the radio listener keeps intentionType in step with the selection. The confirm button checks
 * the two required fields before posting everything to the server. On success it opens a result
 * screen and closes itself.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.widget.InputItemView;

/**
 * 意向填报
 */
public class IntentionActivity extends BaseActivity {
    /**
     * Holds -1 when the launching intent has no "assetsId" extra; the value is sent as it is.
     */
    private int assetsId;
    @BindView(R.id.item_name)
    InputItemView itemName;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.item_type)
    InputItemView itemType;
    @BindView(R.id.ll_type)
    View llType;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * 意向等级
     */
    private int intentionType = 1;


    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setTitle("意向填报");
        showActionBarBottomLine();
        assetsId = getIntent().getIntExtra("assetsId",-1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The type row is hidden first, so it is visible only while the third level is
                // selected. Any id other than rb_1 or rb_2 counts as level 3.
                llType.setVisibility(View.GONE);
                if (checkedId == R.id.rb_1) {
                    intentionType = 1;
                } else if (checkedId == R.id.rb_2) {
                    intentionType = 2;
                } else {
                    intentionType = 3;
                    llType.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            submit();
        }
    }

    private void submit() {
        String name = itemName.getContent();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String phone = itemPhone.getContent();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        // The type is read and sent whatever level is chosen, and it may be empty.
        String type = itemType.getContent();
        // Name and phone have already been checked as non-empty, and a progress bar shows while
        // the request runs.
        RetrofitManager.getInstance().create(HttpService.class)
                .intention(phone,intentionType,name,assetsId,type)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ActivityStartManager.startResultActivity(IntentionActivity.this, "意向填报", "", "您的意向已提交\n请耐心等待通知");
                        finish();
                    }
                });

    }


    @Override
    public int getResId() {
        return R.layout.activity_intention;
    }
}
