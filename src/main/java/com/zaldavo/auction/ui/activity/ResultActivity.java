package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.manager.ActivityStackManager;
import com.zaldavo.auction.R;

/**
 * Outcome page of the certification, intention and voucher flows: the "title" extra as the title,
 * the "step" extra when there is one, and the "content" extra. Its button, like back, closes the
 * flow: the certification steps left open behind it are finished with it.
 */
public class ResultActivity extends BaseActivity {

    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getResId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        String step = getIntent().getStringExtra("step");
        tvStep.setVisibility(TextUtils.isEmpty(step) ? View.GONE : View.VISIBLE);
        tvStep.setText(step);
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void clickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The intention and voucher screens finish themselves; the certification steps do not.
        Class<?>[] steps = {PersonalCertificationActivity.class, PersonalCertificationActivity2.class,
                CompanyCertificationActivity.class, CompanyCertificationActivity2.class,
                CompanyCertificationActivity3.class};
        for (Class<?> step : steps) {
            ActivityStackManager.getInstance().killActivity(step);
        }
        finish();
    }
}
