/*
 * Registration screen. The code row's button sends a verification code to the entered phone and,
 * on success, starts a 60-second countdown that locks the button. The register button checks the
 * fields and the agreement box in order, then sends the registration. On success the screen
 * finishes. One countdown subscription is kept, replaced on each send, and disposed in onDestroy.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.zaldavo.auction.widget.InputItemView;
import com.zaldavo.auction.widget.ProtocolView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Registers by phone number and verification code, with a nickname and a password entered twice,
 * once the agreement box is ticked. Sending a code starts a 60-second countdown on the send button,
 * as on FindPwdActivity. On success the screen closes back to the login screen.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.item_code)
    InputItemView itemCode;
    @BindView(R.id.item_nick_name)
    InputItemView itemNickName;
    @BindView(R.id.item_pwd)
    InputItemView itemPwd;
    @BindView(R.id.item_pwd_confirm)
    InputItemView itemPwdConfirm;
    @BindView(R.id.pv)
    ProtocolView pv;

    /**
     * The running countdown. It is disposed before a new one starts and again in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Seconds left on the send button.
     */
    private int countDown = 60;

    @Override
    public int getResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        setTitle("注册");
        showActionBarBottomLine();
        // Only the phone is checked before a code is sent. The countdown starts only after the
        // server reports success, so a failed send leaves the button usable.
        itemCode.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = itemPhone.getContent();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }
                RetrofitManager.getInstance().create(HttpService.class)
                        .sendCode(phone)
                        .compose(ProgressTransformer.applyProgressBar(RegisterActivity.this))
                        .compose(new HttpTransformer<>(RegisterActivity.this))
                        .subscribe(new HttpObserver<String>(RegisterActivity.this) {
                            @Override
                            public void onSuccess(Root<String> root) {
                                countDown();
                            }
                        });
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Disposing the old countdown first stops two tickers from decrementing countDown together.
     */
    private void countDown() {
        if (subscribe != null) {
            subscribe.dispose();
        }
        countDown = 60;
        final TextView btn = itemCode.getBtn();
        // No new code can be requested while the countdown runs.
        btn.setClickable(false);
        btn.setText(countDown + "s");
        // Traced: the button shows "60s", then "59s" after the first tick, and "0s" after the
        // 60th. Completion then restores "发送" and makes the button clickable again. The ticks move
        // to the main thread because they update the button.
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        btn.setText("发送");
                        btn.setClickable(true);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        countDown--;
                        btn.setText(countDown + "s");
                    }
                });
    }

    @Override
    @OnClick(R.id.tv_register)
    public void onClick(View view) {
        // The fields are checked in form order and the first failure stops with its message.
        String phone = itemPhone.getContent();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        String code = itemCode.getContent();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        String nickName = itemNickName.getContent();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show("昵称不能为空");
            return;
        }
        String pwd = itemPwd.getContent();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        String pwdConfirm = itemPwdConfirm.getContent();
        // pwd is already known to be non-empty here, so an empty confirmation always counts as a
        // mismatch.
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            ToastUtils.show("两次密码不一致");
            return;
        }
        // The agreement is checked last, after every field has passed.
        if (!pv.getCheckBox().isChecked()) {
            ToastUtils.show("请先阅读协议并勾选勾选框");
            return;
        }
        // HttpService.register order: password, repassword, nickName, code, mobile, username. The
        // login sends the phone as username, so the phone is the username here too.
        RetrofitManager.getInstance().create(HttpService.class)
                .register(pwd, pwdConfirm, nickName, code, phone, phone)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("注册成功");
                        // Finishing returns to the screen that opened registration.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so that it no longer updates the button after destroy.
        if (subscribe != null) {
            subscribe.dispose();
        }
        super.onDestroy();
    }
}
