/*
 * Shows the signed-in user's profile header (avatar, nickname, certification badge and two
 * counters) and sends taps on its rows to other screens. setUpUserView draws the header from the
 * user cached in UserManager. It runs from initViews and again whenever a
 * LoginEvent.UserInfoChanged event arrives. requestData runs from loadData and from every
 * onResume. It writes the counters straight into their text views and stores a fresh user through
 * UserManager.setUserInfo, but that response never touches the header views itself. Every click
 * first checks login, so a signed-out user reaches the login screen whatever they tap.
 */
package com.zaldavo.auction.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.MainActivity;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CountEntity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.event.LoginEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ActivityStartManager;
import com.zaldavo.auction.ui.activity.AssetContributionActivity;
import com.zaldavo.auction.ui.activity.CertificationCenterActivity;
import com.zaldavo.auction.ui.activity.MessageActivity;
import com.zaldavo.auction.ui.activity.MyAccountActivity;
import com.zaldavo.auction.ui.activity.MyAssetActivity;
import com.zaldavo.auction.ui.activity.MyContractActivity;
import com.zaldavo.auction.ui.activity.ReleaseCooperationActivity;
import com.zaldavo.auction.ui.activity.ServiceActivity;
import com.zaldavo.auction.ui.activity.SettingActivity;
import com.zaldavo.auction.ui.activity.TicketActivity;
import com.zaldavo.auction.ui.activity.UserInfoActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be MainActivity, because the two counter rows cast getActivity() to it.
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.ll_my_focus)
    LinearLayoutCompat llMyFocus;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.ll_my_sign_up)
    LinearLayoutCompat llMySignUp;

    /**
     * The argument Bundle is empty, and nothing in this class reads from it.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        // The status bar is shown and tinted to the page background colour before the header is
        // filled.
        showStatusBar();
        setStatusBarBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_f6f6f6));
        setUpUserView();
    }

    /**
     * Reads the cached user once. With no user, every header view is reset to the signed-out
     * state, including both counters, so no previous user's data remains. With a user, it loads a
     * circular avatar, the nickname and the badge, and leaves the counters to requestData.
     */
    private void setUpUserView() {
        UserInfo info = (UserInfo) UserManager.get().getUserInfo();
        if (info == null) {
            tvLogin.setText("登录/注册");
            ivAvatar.setImageBitmap(null);
            tvRenzheng.setBackgroundResource(R.drawable.shape_radius10_ff3939);
            tvRenzheng.setText("未认证");

            tvFocusNum.setText("");
            tvSignUpNum.setText("");
            return;
        }
        GlideUtils.showImageViewToCircle(getContext(), 0, info.getAvatar(), ivAvatar);
        tvLogin.setText(info.getNickName());
        // Any value above zero counts as certified. For example, 1 gives shape_radius10_5dcc25
        // with "已认证", while 0 or a negative value gives shape_radius10_ff3939 with "未认证".
        boolean isCertification = info.getCertification() > 0;
        tvRenzheng.setBackgroundResource(isCertification ? R.drawable.shape_radius10_5dcc25 : R.drawable.shape_radius10_ff3939);
        tvRenzheng.setText(isCertification ? "已认证" : "未认证");
    }

    /**
     * Runs on the main thread because it changes views, and it is delivered only because
     * isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent.UserInfoChanged event) {
        setUpUserView();
    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Refetches on every resume, so returning from a screen opened here loads fresh counts and
     * profile data.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Returns at once when signed out, so the counters cleared by setUpUserView stay empty.
     * Otherwise it fires two independent requests whose completion order is not fixed.
     */
    private void requestData() {
        if (!UserManager.get().isLogin()) return;
        RetrofitManager.getInstance().create(HttpService.class)
                .getMyCount()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<CountEntity>() {
                    @Override
                    public void onSuccess(Root<CountEntity> root) {
                        // Concatenating with an empty string turns each value into text for
                        // setText.
                        tvFocusNum.setText(root.getData().getWatch() + "");
                        tvSignUpNum.setText(root.getData().getApply() + "");
                    }
                });
        RetrofitManager.getInstance().create(HttpService.class)
                .getUserInfo()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(Root<UserInfo> root) {
                        // Only stores the user; the header shows it the next time setUpUserView
                        // runs.
                        UserManager.get().setUserInfo(root.getData());
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Tells the base class to register this fragment for events, which is what lets
        // onLoginSuccess be delivered.
        return true;
    }


    /**
     * One handler serves every bound view. The login check comes first, so no branch below ever
     * runs without a user.
     */
    @Override
    @OnClick({R.id.iv_avatar, R.id.tv_login, R.id.tv_renzheng,
            R.id.ll_my_focus, R.id.ll_my_sign_up,
            R.id.item_my_assets, R.id.item_my_activity, R.id.item_my_contract, R.id.item_cooperation,
            R.id.item_authenticate, R.id.item_bank, R.id.item_ticket, R.id.item_msg, R.id.item_assets_pay,
            R.id.ll_setting, R.id.ll_service})
    public void onClick(View view) {
        if (!UserManager.get().isLogin()) {
            ActivityStartManager.startLoginActivity(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_login:
                startNext(UserInfoActivity.class);
                break;
            case R.id.tv_renzheng:
            case R.id.item_authenticate:
                startNext(CertificationCenterActivity.class);
                break;
            case R.id.ll_my_focus:
                ((MainActivity) getActivity()).setCurrentItem(3);
                break;
            // Sets two indexes in order: first the main page, then the inner auction tab.
            case R.id.ll_my_sign_up:
                ((MainActivity) getActivity()).setCurrentItem(1);
                ((MainActivity) getActivity()).setAuctionCurrentItem(1);
                break;
            case R.id.item_my_assets:
                startNext(MyAssetActivity.class);
                break;
            case R.id.item_my_activity:
                // Goes through ActivityStartManager with argument 3 rather than through startNext.
                ActivityStartManager.startActivityActivity(getContext(), 3);
                break;
            case R.id.item_my_contract:
                startNext(MyContractActivity.class);
                break;
            case R.id.item_cooperation:
                startNext(ReleaseCooperationActivity.class);
                break;
            case R.id.item_bank:
                startNext(MyAccountActivity.class);
                break;
            case R.id.item_ticket:
                startNext(TicketActivity.class);
                break;
            case R.id.item_msg:
                startNext(MessageActivity.class);
                break;
            case R.id.item_assets_pay:
                startNext(AssetContributionActivity.class);
                break;
            case R.id.ll_setting:
                startNext(SettingActivity.class);
                break;
            case R.id.ll_service:
                startNext(ServiceActivity.class);
                break;
        }
    }

}
