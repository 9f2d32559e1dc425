/*
 * Holds the logged-in user's profile and auth token, keeping each in memory and in SPUtils
 * storage, and mirrors the token into HttpManager's shared Authorization header. getUserInfo and
 * getToken read storage only when the in-memory copy is missing, and init calls both at startup so
 * the header is restored. Login state depends only on whether a token exists. setUserInfo and
 * loginOut both post LoginEvent.UserInfoChanged so other screens can refresh.
 */
package com.zaldavo.auction.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garleria.base.http.HttpManager;
import com.garleria.base.manager.ActivityStackManager;
import com.garleria.base.manager.BaseUserInfo;
import com.garleria.base.manager.IUserProxy;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.Utils;
import com.zaldavo.auction.MainActivity;
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.event.LoginEvent;
import com.zaldavo.auction.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class UserProxy implements IUserProxy {
    //用户信息
    private UserInfo userInfo;
    private String token;

    public UserProxy() {
    }
    @Override
    public void init() {
        // The token must be loaded before the emptiness check below, or a saved session would
        // start without its header.
        getUserInfo();
        getToken();
        if (!TextUtils.isEmpty(token)){
            HttpManager.getInstance().addHeader("Authorization", token);
        }
    }

    @Override
    public int getUserId() {
        return getUserInfo().getId();
    }

    @Override
    public UserInfo getUserInfo() {
        // The parsed profile is cached; when storage holds nothing the result stays null and
        // storage is read again on the next call, so getUserId and getUserName need a saved
        // profile.
        if (userInfo == null) {
            String userInfoStr = SPUtils.getInstance().getString("UserInfo");
            Gson gson = new Gson();
            userInfo = gson.fromJson(userInfoStr, UserInfo.class);
        }
        return userInfo;
    }

    @Override
    public String getUserName() {
        return getUserInfo().getUsername();
    }

    @Override
    public void setUserInfo(BaseUserInfo userInfo) {
        // The cast requires a UserInfo; any other BaseUserInfo subtype throws ClassCastException.
        this.userInfo = (UserInfo) userInfo;
        EventBus.getDefault().post(new LoginEvent.UserInfoChanged());
        SPUtils.getInstance().put("UserInfo", new Gson().toJson(userInfo));
        // This persists the token currently held in memory, so setToken should run before
        // setUserInfo for the stored token to match.
        SPUtils.getInstance().put("token", token);
    }

    /**
     * 登出
     */
    @Override
    public void loginOut() {
        //clear header
        HttpManager.getInstance().removeHeader("Authorization");
        //清空sp userInfo
        SPUtils.getInstance().put("UserInfo", "");
        SPUtils.getInstance().put("token", "");
        // Memory is cleared as well as storage so the lazy getters cannot return the old session.
        token = "";
        userInfo = null;
        EventBus.getDefault().post(new LoginEvent.UserInfoChanged());
        Intent intent = new Intent(Utils.getContext(), MainActivity.class);
        intent.putExtra("action", "loginOut");
        // MainActivity is started from the current top activity with action "loginOut";
        // MainActivity decides how to handle it.
        ActivityStackManager.getInstance().getTopActivity().startActivity(intent);
    }

    @Override
    public String getToken() {
        if (TextUtils.isEmpty(token)){
            // While the in-memory token is empty, every call reads storage again.
            token = SPUtils.getInstance().getString("token");
        }
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        // Only memory and the header change here; the token reaches storage on the next
        // setUserInfo.
        HttpManager.getInstance().addHeader("Authorization", token);
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public boolean isLoginIfNotToLoginActivity() {
        if (!isLogin()) {
            Context activity = ActivityStackManager.getInstance().getTopActivity();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            ToastUtils.show("请先登录");
        }
        // Login is checked again after the redirect, so this returns false unless a token appeared
        // in between.
        return isLogin();
    }

    @Override
    public void login(String username, String password, LoginListener listener) {

    }

    @Override
    public void refreshUserInfo() {

    }
}
