/*
 * Keeps one process-wide IUserProxy: init stores it and calls its init, and get throws
 * NullPointerException until init has run.
 */
package com.garleria.base.manager;

/**
 * 用户管理器
 */
public class UserManager {
    static IUserProxy mUserManager;

    public static void init(IUserProxy userManager) {
        mUserManager = userManager;
        mUserManager.init();
    }

    public static IUserProxy get() {
        if (mUserManager == null) {
            throw new NullPointerException("plz call init first");
        }
        return mUserManager;
    }


}
