/*
 * Keeps crash reporting and Baidu map SDK setup waiting on a stored privacy-consent flag, and
 * passes the consent screen's answer to one waiting callback. A caller registers its callback with
 * startPrivacyActivity. The consent screen's answer is later passed to onAgreePrivacy. initBaidu
 * returns early until the flag reads true.
 */
package com.zaldavo.auction.utils;

import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.garleria.base.manager.CallBack;
import com.garleria.base.utils.SPUtils;
import com.garleria.base.utils.Utils;
import com.zaldavo.auction.ui.activity.ProtocolActivity;
import com.zaldavo.auction.ui.activity.SplashActivity;
import com.tencent.bugly.crashreport.CrashReport;

public class BDMapUtils {

    /**
     * Holds at most one pending callback, so a second startPrivacyActivity call replaces the
     * first.
     */
    private static CallBack<Boolean> mOnAgreeCallBack;

    public static boolean isAgreePrivacy(){
        return SPUtils.getInstance().getBoolean(SplashActivity.PROTOCOL, false);
    }

    public static void initBaidu() {
        if (!isAgreePrivacy()){
            return;
        }

        CrashReport.initCrashReport(Utils.getContext(), "YOUR_BUGLY_APP_ID", true);
        SDKInitializer.setAgreePrivacy(Utils.getContext(), true);
        SDKInitializer.initialize(Utils.getContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    public static void startPrivacyActivity(Context context, CallBack<Boolean> callBack) {
        mOnAgreeCallBack = callBack;
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }

    public static void onAgreePrivacy(boolean isAgree) {
        if (mOnAgreeCallBack != null){
            mOnAgreeCallBack.onCallBack(isAgree);
        }
        // Cleared after delivery, so each registration is answered once.
        mOnAgreeCallBack = null;
    }

}
