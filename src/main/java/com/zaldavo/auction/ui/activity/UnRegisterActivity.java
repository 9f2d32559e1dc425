/*
 * Handles account cancellation, using the stored user's phone number and an SMS code. The code
 * button sends a code for the phone shown. On success it starts a countdown that disables the
 * button until the timer ends. The register button sends the code and phone to the logoff
 * endpoint. On success it logs the user out locally and opens MainActivity.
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
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zaldavo.auction.MainActivity;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.InputItemView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class UnRegisterActivity extends BaseActivity {

    @BindView(R.id.item_code)
    InputItemView itemCode;
    @BindView(R.id.item_phone)
    InputItemView itemPhone;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * The running countdown's disposable, set in onSubscribe, so that a new countdown can cancel
     * the old one.
     */
    private Disposable subscribe;
    /**
     * Seconds left, shown on the code button. It is reset to 60 before each countdown starts.
     */
    private int countDown = 60;

    @Override
    protected void initViews() {
        setTitle("注销");

        // Prefills the phone field with the logged-in user's mobile.
        UserInfo userInfo = (UserInfo) UserManager.get().getUserInfo();
        itemPhone.setContent(userInfo.getMobile());

        // Clicking the code button with an empty phone field shows a toast and sends nothing.
        itemCode.setOnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = itemPhone.getContent();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }

                RetrofitManager.getInstance().create(HttpService.class)
                        .sendCode(content)
                        .compose(ProgressTransformer.applyProgressBar(UnRegisterActivity.this))
                        .compose(new HttpTransformer<>(UnRegisterActivity.this))
                        .subscribe(new HttpObserver<String>(UnRegisterActivity.this) {
                            @Override
                            public void onSuccess(Root<String> root) {
                                // The reset must come before countDown(), which shows this value
                                // at once and decrements it on each tick.
                                countDown = 60;
                                countDown();
                            }
                        });
            }
        });
    }

    private void countDown() {
        // A countdown still running is cancelled and a new one starts from countDown. The timer
        // ends when the screen is destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

        // The button stays non-clickable from now until onComplete re-enables it.
        final TextView btn = itemCode.getBtn();
        btn.setClickable(false);
        btn.setText(countDown + "s");
        // interval emits once a second and take(60) stops after 60 ticks. Starting from 60, the
        // label reads 60s, then 59s, down to 0s, and onComplete then restores the send text.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here because subscribe(Observer) returns nothing, and the next
                        // countDown call needs this handle to dispose the timer.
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
                        btn.setText("发送");
                        btn.setClickable(true);
                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getResId() {
        return R.layout.activity_un_register;
    }


    @OnClick(R.id.tv_register)
    public void onClick() {
        // Only the code is checked for emptiness here. The phone value is whatever the field
        // holds, normally the prefilled mobile.
        String content = itemCode.getContent();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        RetrofitManager.getInstance().create(HttpService.class)
                .logoff(content, itemPhone.getContent())
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("注销成功");
                        // Clears the local login state before opening the main screen.
                        UserManager.get().loginOut();
                        startNext(MainActivity.class);
                    }
                });
    }
}
