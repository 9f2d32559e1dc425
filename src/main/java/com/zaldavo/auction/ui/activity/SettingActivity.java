/*
 * Settings screen that shows the installed version name and sends taps on six rows to their
 * actions. The rows start an update check, open the about, privacy and agreement pages through
 * HttpUtils, log out through UserManager, or open UnRegisterActivity. checkUpdate asks the server
 * for version data and shows an UpdateDialog only when the server's versionCode is higher than
 * BuildConfig.VERSION_CODE. loadData does nothing.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.zaldavo.auction.BuildConfig;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.VersionEntity;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.http.HttpUtils;
import com.zaldavo.auction.widget.dialog.UpdateDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    public int getResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setTitle("系统设置");

        tvVersion.setText(getVersionName(this));
    }

    /**
     * Reads versionName for this app's own package. If the lookup throws NameNotFoundException,
     * the stack trace is printed and the initial empty name is returned.
     */
    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    protected void loadData() {


    }

    @Override
    @OnClick({R.id.ll_update, R.id.ll_about_us, R.id.tv_login_out, R.id.ll_unregister,R.id.ll_privacy,R.id.ll_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update:
                checkUpdate();
                break;
            case R.id.ll_about_us:
                HttpUtils.toAbout(this);
                break;
            case R.id.tv_login_out:
                // Logout goes through UserManager and shows a toast; this screen stays open
                // afterwards.
                UserManager.get().loginOut();
                ToastUtils.show("退出成功");
                break;
            case R.id.ll_unregister:
                unRegister();
                break;
            case R.id.ll_privacy:
                HttpUtils.toPrivacy(this);
                break;
            case R.id.ll_agreement:
                HttpUtils.toAgreement(this);
                break;
        }
    }


    private void unRegister() {
        startNext(UnRegisterActivity.class);
    }


    public void checkUpdate() {
        // The response passes a progress-bar transformer and then HttpTransformer, and only
        // onSuccess is overridden.
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .checkUpdate(2)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<VersionEntity>(this) {
                    @Override
                    public void onSuccess(Root<VersionEntity> root) {
                        // Example: a server versionCode of 12 against a build version of 11 opens
                        // the dialog; an equal or lower server value shows nothing.
                        if (root.getData().getVersionCode() > BuildConfig.VERSION_CODE) {
                            new UpdateDialog(SettingActivity.this, root.getData()).show();
                        }
                    }
                });
    }
}
