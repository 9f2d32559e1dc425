/*
 * Certification center. It fetches the personal and company certification states, turns each
 * numeric state into a label, and reloads both whenever the screen restarts. The two rows open the
 * personal and company flows through onClick.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CertificationEntity;
import com.zaldavo.auction.http.HttpService;

/**
 * Shows the personal and company certification states and opens the first step of either flow.
 * The states are read again each time the screen comes back into view.
 */
public class CertificationCenterActivity extends BaseActivity {

    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    public int getResId() {
        return R.layout.activity_certification_center;
    }

    @Override
    protected void initViews() {
        setTitle("认证中心");
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .certification()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<CertificationEntity>(true, this) {
                    @Override
                    public void onSuccess(Root<CertificationEntity> root) {
                        // Both labels come from one response.
                        tvPersonal.setText("个人认证：" + stateText(root.getData().getPersonalType()));
                        tvCompany.setText("企业认证：" + stateText(root.getData().getCompanyType()));
                    }
                });
    }

    /**
     * 0 not certified, 1 under review, 2 certified, 3 rejected.
     */
    private String stateText(int state) {
        // The default branch covers 0 and every unknown value, so a state of 5 also reads 未认证.
        switch (state) {
            case 1:
                return "审核中";
            case 2:
                return "已认证";
            case 3:
                return "未通过";
            default:
                return "未认证";
        }
    }

    @Override
    protected void onRestart() {
        // onRestart does not run on the first start, so the states are loaded only once when the
        // screen opens.
        super.onRestart();
        // Back from a certification flow: the states may have changed.
        loadData();
    }

    @OnClick({R.id.tv_personal, R.id.tv_company})
    @Override
    public void onClick(View view) {
        // Each row only opens its flow; the state is not checked first.
        switch (view.getId()) {
            case R.id.tv_personal:
                startNext(PersonalCertificationActivity.class);
                break;
            case R.id.tv_company:
                startNext(CompanyCertificationActivity.class);
                break;
        }
    }
}
