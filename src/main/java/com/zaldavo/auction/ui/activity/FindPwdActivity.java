/*
 * Resets a forgotten password through phone verification. Tapping the code field's button sends a
 * code to the entered phone; on success, countDown runs a 60-second timer on that button that
 * blocks resending and shows the seconds left. The confirm button checks phone, code and the two
 * new-password entries in that order, stops at the first problem with a toast, then submits them
 * to HttpService.findPwd and closes on success. The timer's Disposable is kept in a field so a
 * repeat send cancels the old timer; the timer is also bound to the activity's destroy event.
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
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.widget.InputItemView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.item_code)
    InputItemView itemCode;
    @BindView(R.id.item_new_pwd)
    InputItemView itemNewPwd;
    @BindView(R.id.item_pwd_confirm)
    InputItemView itemPwdConfirm;

    /**
     * Handle to the running countdown; it is null before the first code is sent.
     */
    private Disposable subscribe;
    /**
     * Seconds shown on the code button; reset to 60 before each timer starts and decremented once
     * per tick.
     */
    private int countDown = 60;

    @Override
    public int getResId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        setTitle("找回密码");
        showActionBarBottomLine();
        itemCode.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = itemPhone.getContent();
                // No format check is made here; any non-empty text is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能为空");
                } else {
                    RetrofitManager.getInstance().create(HttpService.class)
                            .sendCode(phone)
                            .compose(ProgressTransformer.applyProgressBar(FindPwdActivity.this))
                            .compose(new HttpTransformer<>(FindPwdActivity.this))
                            .subscribe(new HttpObserver<String>(FindPwdActivity.this) {
                                @Override
                                public void onSuccess(Root<String> root) {
                                    // The timer starts only after the server accepts the send, so
                                    // a failed request leaves the button usable. countDown is
                                    // reset first because an earlier timer may have left it
                                    // partway down.
                                    countDown = 60;
                                    countDown();
                                }
                            });
                }
            }
        });
    }

    private void countDown() {
        // Cancels a timer still running from an earlier send, so two timers never decrement
        // countDown together.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        final TextView btn = itemCode.getBtn();
        // Made unclickable during the countdown so this button cannot request a second code.
        btn.setClickable(false);
        btn.setText(countDown + "s");
        // take(60) gives 60 ticks one second apart, matching the starting value of 60: the first
        // tick shows 59s and the sixtieth shows 0s, then completion restores 发送 and the click.
        // Ticks are moved to the main thread because they update the button.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so a later call can dispose the running timer before it starts a new
                        // one; the timer also ends when the screen is destroyed.
                        subscribe = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        countDown--;
                        btn.setText(countDown + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Not reached when a new send disposes this timer, so it cannot re-enable
                        // the button while the new countdown runs.
                        btn.setText("发送");
                        btn.setClickable(true);
                    }
                });
    }

    @Override
    @OnClick({R.id.tv_confirm, R.id.tv_to_login,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_to_login:
                ActivityStartManager.startLoginActivity(this);
                break;
        }
    }

    private void confirm() {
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
        String newPwd = itemNewPwd.getContent();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        String pwdConfirm = itemPwdConfirm.getContent();
        // The confirmation needs no separate empty check: newPwd is non-empty here, so an empty
        // confirmation fails this match.
        if (!TextUtils.equals(newPwd, pwdConfirm)) {
            ToastUtils.show("两次密码不一致");
            return;
        }
        // Arguments go in the order new password, confirmation, code, phone. finish runs only on
        // success, so a rejected code keeps the entries on screen.
        RetrofitManager.getInstance().create(HttpService.class)
                .findPwd(newPwd, pwdConfirm, code, phone)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("修改成功");
                        finish();
                    }
                });
    }
}
