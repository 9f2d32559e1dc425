package com.zaldavo.auction.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.SpanUtils;
import com.zaldavo.auction.http.HttpUtils;
import com.zaldavo.auction.R;

/**
 * The agreement box (ll_check > checkbox, tv_protocol) with links to the user agreement and the
 * privacy policy. The box toggles by its own tap: a screen may bind ll_check to its own listener.
 * The host must be a BaseActivity, which the links open their pages through.
 */
public class ProtocolView extends FrameLayout {

    private CheckBox checkBox;

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_protocol, this);
        checkBox = findViewById(R.id.checkbox);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("我已阅读并同意");
        spanUtils.append("《用户协议》").setClickSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                HttpUtils.toAgreement((BaseActivity) getContext());
            }
        });
        spanUtils.append("和");
        spanUtils.append("《隐私政策》").setClickSpan(new LinkSpan() {
            @Override
            public void onClick(View widget) {
                HttpUtils.toPrivacy((BaseActivity) getContext());
            }
        });
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        tvProtocol.setText(spanUtils.create());
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    private abstract static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff4270ED);
            ds.setUnderlineText(false);
        }
    }
}
