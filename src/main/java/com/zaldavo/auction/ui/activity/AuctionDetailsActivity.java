/*
 * Screen for one running bidding item. It loads the item's details into the page and starts a
 * one-second countdown from the remaining time. For a logged-in user it also asks whether they
 * have already signed up. Sign-up, placing a price and consulting all go through onClick, which
 * first requires a login. A successful sign-up or price reloads the details, and each reload
 * restarts the countdown. The activity owns one ticker, which it replaces on each restart and
 * disposes in onDestroy.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.AuctionDetailsEntity;
import com.zaldavo.auction.entity.SignEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.utils.DetailViewUtils;
import com.zaldavo.auction.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Bidding screen of one item in progress, keyed by the "id" extra (the biddingListId). Shows the
 * details with a countdown, and offers sign-up, placing a price and consulting.
 */
public class AuctionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the "id" extra and used as the key for every request on this screen; it is 0 when
     * the extra is missing.
     */
    private int id;
    /**
     * Seconds left, counted down once a second after each load.
     */
    private int leftTime;
    /**
     * The running countdown ticker. It is disposed before a new one starts and again in onDestroy.
     */
    private Disposable countDown;

    @Override
    public int getResId() {
        return R.layout.activity_auction_details;
    }

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        setTitle("竞价详情");
    }

    @Override
    protected void loadData() {
        // The details are always loaded. The sign state is asked only for a logged-in user. A true
        // answer locks the sign-up button, and a false one leaves it clickable.
        loadDetails();
        if (UserManager.get().isLogin()) {
            RetrofitManager.getInstance().create(HttpService.class)
                    .getSignState(id)
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<Boolean>(this) {
                        @Override
                        public void onSuccess(Root<Boolean> root) {
                            if (root.getData()) {
                                showSigned();
                            }
                        }
                    });
        }
    }

    private void loadDetails() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getAuctionDetails(id)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<AuctionDetailsEntity>(true, this) {
                    @Override
                    public void onSuccess(Root<AuctionDetailsEntity> root) {
                        // Fills the page from the entity, then restarts the countdown. The integer
                        // division truncates, so 1500 ms starts the countdown at 1 second.
                        DetailViewUtils.setDetailsView(getContentView(), root.getData());
                        // leftTimeMills is in milliseconds; the countdown shows seconds.
                        startCountDown(root.getData().getLeftTimeMills() / 1000);
                    }
                });
    }

    /**
     * Disposes any earlier ticker first. Otherwise a reload after sign-up or a price would leave
     * two tickers each decrementing leftTime, and the label would drop two seconds per second.
     */
    private void startCountDown(int seconds) {
        if (countDown != null) {
            countDown.dispose();
        }
        leftTime = seconds;
        tvTime.setText("剩余时间：" + TimeUtils.secondToString(leftTime));
        // Emits leftTime ticks, so 90 seconds gives 90 ticks and the last one shows 0. A negative
        // start gives take(0), which means no ticks, and the label keeps its first text. The ticks
        // are moved to the main thread because each one writes to tvTime.
        countDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(Math.max(leftTime, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        leftTime--;
                        tvTime.setText("剩余时间：" + TimeUtils.secondToString(leftTime));
                    }
                });
    }

    /**
     * Called by the sign-state check and after a successful sign-up. Making the view unclickable
     * stops further clicks from reaching onClick.
     */
    private void showSigned() {
        tvConfirm.setText("已报名");
        tvConfirm.setClickable(false);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_quote, R.id.tv_ask})
    @Override
    public void onClick(View view) {
        // Every action here needs a logged-in user, as on AssetDetailActivity.
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm://报名
                // A certification value of zero or below counts as not certified and sends the
                // user to the certification center instead of signing up. The cast expects the
                // stored user info to be a UserInfo.
                if (((UserInfo) UserManager.get().getUserInfo()).getCertification() <= 0) {
                    ToastUtils.showLong("需要进行实名认证才能报名，请进行认证后再次报名竞租");
                    startNext(CertificationCenterActivity.class);
                } else {
                    sign();
                }
                break;
            case R.id.tv_quote://出价
                quote();
                break;
            case R.id.tv_ask://咨询
                startNext(ServiceActivity.class);
                break;
        }
    }

    /**
     * Shows a progress bar while the request runs. On success it locks the button and posts
     * AssetsSignUpEvent on the default EventBus for any subscribers.
     */
    private void sign() {
        RetrofitManager.getInstance().create(HttpService.class)
                .sign(id)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<SignEntity>(this) {
                    @Override
                    public void onSuccess(Root<SignEntity> root) {
                        ToastUtils.show("报名成功");
                        showSigned();
                        EventBus.getDefault().post(new AuctionEvent.AssetsSignUpEvent());
                        // The sign-up count moves.
                        loadDetails();
                    }
                });
    }

    /**
     * The price must be non-empty and parse as a double before anything is sent. For example,
     * "12.5" sends 12.5, while "abc" only shows a toast.
     */
    private void quote() {
        String text = etPrice.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入出价");
            return;
        }
        double price;
        try {
            price = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入正确的价格");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .quote(id, price)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("出价成功");
                        // Clears the box so the same price is not resent by accident.
                        etPrice.setText("");
                        // Reloads so the current price and the bidder count follow the new price.
                        loadDetails();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so that no tick writes to tvTime after the screen is gone.
        if (countDown != null) {
            countDown.dispose();
        }
        super.onDestroy();
    }
}
