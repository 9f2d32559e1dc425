package com.garleria.base.manager;

/**
 * The app's login state, installed through UserManager.init.
 */
public interface IUserProxy {
    void init();

    int getUserId();

    BaseUserInfo getUserInfo();

    String getUserName();

    void setUserInfo(BaseUserInfo userInfo);

    void loginOut();

    String getToken();

    void setToken(String token);

    boolean isLogin();

    /**
     * Opens the login screen when logged out; returns whether logged in.
     */
    boolean isLoginIfNotToLoginActivity();

    void login(String username, String password, LoginListener listener);

    void refreshUserInfo();

    interface LoginListener {
    }
}
