/*
 * Shows the signed-in user's avatar and nickname from UserManager and redraws them when a
 * LoginEvent.UserInfoChanged event arrives. Tapping the avatar row picks an image, uploads it with
 * changeAvatar and, on success, stores the new path in the cached user info. The password row
 * opens EditPwdActivity.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.garleria.base.utils.glide.GlideUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.event.LoginEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.manager.ImagePickManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {

    public static final int CHOOSE_VIDEO_CROP = 4;
    private static final int REQUEST_CODE_CHOOSE = 1100;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public int getResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        setTitle("个人信息");
        setUpUserView();
    }

    @Override
    protected void loadData() {

    }

    private void setUpUserView() {
        UserInfo userInfo = (UserInfo) UserManager.get().getUserInfo();
        // With no stored user the views keep their layout defaults.
        if (userInfo == null) return;
        GlideUtils.showImageViewToCircle(this, 0, userInfo.getAvatar(), ivAvatar);
        tvName.setText(userInfo.getNickName());
    }

    /**
     * MAIN delivery lets setUpUserView touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent.UserInfoChanged userInfoChanged) {
        setUpUserView();
    }

    @OnClick({R.id.ll_avatar, R.id.ll_edit_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_avatar:
                ImagePickManager.getPic(this, new ImagePickManager.OnPicResult() {
                    @Override
                    public void onPicResult(String path) {
                        // The upload starts from inside the picker callback, so nothing is sent if
                        // no image is chosen.
                        RetrofitManager.getInstance().create(HttpService.class).changeAvatar(path)
                                .compose(ProgressTransformer.applyProgressBar(UserInfoActivity.this))
                                .compose(new HttpTransformer<String>(UserInfoActivity.this))
                                .subscribe(new HttpObserver<String>() {
                                    @Override
                                    public void onSuccess(Root<String> root) {
                                        ToastUtils.show("修改成功");

                                        // Saves the picked path into the cached user info. The
                                        // on-screen avatar is only redrawn through setUpUserView,
                                        // which runs from initViews or a UserInfoChanged event.
                                        UserInfo userInfo = (UserInfo) UserManager.get().getUserInfo();
                                        userInfo.setAvatar(path);
                                        UserManager.get().setUserInfo(userInfo);
                                    }
                                });
                    }
                });
                break;
            case R.id.ll_edit_pwd:
                startNext(EditPwdActivity.class);
                break;
        }
    }
}
