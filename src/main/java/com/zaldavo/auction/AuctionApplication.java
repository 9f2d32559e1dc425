/*
 * Sets up shared app services once when the process starts, in a fixed order: utilities, the user
 * manager with its proxy, map support, the base address, the user manager instance, status-view
 * display and the rich-text cache directory.
 */
package com.zaldavo.auction;

import android.app.Application;

import com.garleria.base.manager.StatusViewManager;
import com.garleria.base.manager.UserManager;
import com.garleria.base.utils.Utils;
import com.zaldavo.auction.manager.UserProxy;
import com.zaldavo.auction.utils.BDMapUtils;
import com.zaldavo.auction.utils.richtext.RichText;

public class AuctionApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        UserManager.init(new UserProxy());
        BDMapUtils.initBaidu();
        // This is assigned only after utility, user-manager and map setup have run; it uses the
        // auction.baseUrl system property when present and the built-in default otherwise.
        com.garleria.base.Constants.BASE_URL = System.getProperty("auction.baseUrl", "http://api.auction.example:8801");
        UserManager.get().init();
        StatusViewManager.setIsShowStatusView(false);
        RichText.initCacheDir(this);
    }

}
