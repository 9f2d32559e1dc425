/*
 * Shows the privacy consent screen. initViews builds a styled text with two tappable links, the
 * privacy policy and the user agreement, and each link opens its page through HttpUtils. Two
 * buttons decide consent. Agreeing stores the SplashActivity.PROTOCOL flag in SPUtils and starts
 * the Baidu map setup; disagreeing only reports the refusal to BDMapUtils. Either button finishes
 * the screen with RESULT_OK.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.utils.SpanUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.HttpUtils;
import com.zaldavo.auction.utils.BDMapUtils;

/**
 * 用户协议
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getResId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        hideActionBar();
        SpanUtils spanUtils = new SpanUtils();
        // Each clickable span draws in the paint's link color without an underline. This first
        // span does nothing when tapped.
        spanUtils.append("我们根据相关法律制定了").setForegroundColor(ContextCompat.getColor(this, R.color.color_222)).setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        });
        // Tapping this span opens the privacy policy page through HttpUtils.
        spanUtils.append("《隐私政策》").setForegroundColor(ContextCompat.getColor(this, R.color.color_4270ed)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("appdev","隐私政策");
                HttpUtils.toPrivacy(ProtocolActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        });
        spanUtils.append("和");
        spanUtils.append("《用户协议》，").setForegroundColor(ContextCompat.getColor(this, R.color.color_4270ed)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("appdev","用户协议");
                HttpUtils.toAgreement(ProtocolActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        });
        spanUtils.append("请您在点击同意之前仔细阅读并充分理解相关条款。");
        tvContent.setText(spanUtils.create());
        // LinkMovementMethod passes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    @Override
    public void onClick(View v) {
        // This is set before the switch, so the caller gets RESULT_OK whether the user agreed or
        // not.
        setResult(RESULT_OK);
        switch (v.getId()) {
            case R.id.tv_agree:
                //记录隐私政策已同意
                SPUtils.getInstance().put(SplashActivity.PROTOCOL, true);
                // Baidu is set up only on agreement, and the setup runs before the consent is
                // reported to it.
                BDMapUtils.initBaidu();
                BDMapUtils.onAgreePrivacy(true);
                finish();
                break;
            case R.id.tv_disagree:
                // A refusal writes no flag, so the PROTOCOL value is left as it was.
                BDMapUtils.onAgreePrivacy(false);
                finish();
                break;
        }
    }
}
