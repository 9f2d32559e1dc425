/*
 * Start screen that moves to MainActivity once privacy consent is settled, and meanwhile stores a
 * toggle value fetched from the server. Without consent, BDMapUtils opens a privacy activity and
 * its callback continues. With consent, a 1500 ms timer continues instead. loadData runs the
 * newsToggle request separately and writes the returned integer into SPUtils under KEY_NEW_TOGGLE.
 */
package com.zaldavo.auction.ui.activity;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.manager.CallBack;
import com.garleria.base.utils.SPUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zaldavo.auction.Constants;
import com.zaldavo.auction.MainActivity;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.utils.BDMapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    public static final String PROTOCOL = "PROTOCOL";

    @Override
    protected void initViews() {
        hideActionBar();
        if(!BDMapUtils.isAgreePrivacy()) {
            BDMapUtils.startPrivacyActivity(this, new CallBack<Boolean>() {
                @Override
                public void onCallBack(Boolean data) {
                    // The screen continues to MainActivity whatever Boolean the callback receives.
                    // Finishing the splash removes it from the back stack.
                    startNext(MainActivity.class);
                    finish();
                }
            });

        } else {
            // With consent already given, the splash stays for 1500 ms before moving on, unless it
            // is closed first.
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // observeOn brings this onto the main thread. bindUntilEvent(DESTROY)
                            // disposes the timer if the activity is destroyed first, so a
                            // destroyed splash starts nothing.
                            startNext(MainActivity.class);
                            finish();
                        }
                    });
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .newsToggle()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<Integer>(this) {
                    @Override
                    public void onSuccess(Root<Integer> root) {
                        // The Integer is unboxed and stored, replacing any value saved earlier
                        // under the same key.
                        SPUtils.getInstance().put(Constants.KEY_NEW_TOGGLE, root.getData().intValue());
                    }
                });
    }


}
