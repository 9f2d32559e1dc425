/*
 * Signs the user in with phone and password after checking that both are filled in and the
 * agreement box is ticked. A successful login stores the returned token in UserManager, then a
 * second request loads the user profile. Only when that request also succeeds is the profile
 * stored and the screen closed. Other buttons open password recovery or registration, or toggle
 * the agreement box.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.zaldavo.auction.entity.UserInfo;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.ProtocolView;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.pv)
    ProtocolView pv;


    @Override
    protected void initViews() {
        setTitle("登录");
        showActionBarBottomLine();

    }

    @Override
    protected void loadData() {

    }

    @Override
    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_register, R.id.ll_check})
    public void onClick(View v) {
        // The base class sees every click first, then the switch handles this screen's own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_forget:
                //忘记密码
                startNext(FindPwdActivity.class);
                break;
            case R.id.tv_login:
                //登录
                login();
                break;
            case R.id.tv_register:
                //注册
                startNext(RegisterActivity.class);
                break;
            case R.id.ll_check:
                // Tapping the agreement row toggles the checkbox inside ProtocolView. That
                // checkbox, not the separately bound checkbox field, is the one login checks.
                pv.getCheckBox().toggle();
                break;
        }
    }

    private void login() {
        //1.判断手机号不能为空，2.判断密码不能为空，3.判断是否勾选协议
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("密码不能为空");
            return;
        }
        // The agreement is checked after the fields, so an empty field is reported before an
        // unticked box.
        if (!pv.getCheckBox().isChecked()) {
            ToastUtils.show("请先阅读协议并勾选勾选框");
            return;
        }
        // The service takes the password before the phone number.
        RetrofitManager.getInstance().create(HttpService.class)
                .login(pwd, phone)
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        // The token is saved before getUserInfo runs, and the screen stays open
                        // until the profile arrives.
                        UserManager.get()
                                .setToken(root.getToken());
                        getUserInfo();
                    }
                });


    }

    /**
     * Called from the login success callback, so it runs only after a token has been stored.
     */
    public void getUserInfo(){
        RetrofitManager.getInstance().create(HttpService.class)
                .getUserInfo()
                .compose(ProgressTransformer.applyProgressBar(this))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<UserInfo>(this){
                    @Override
                    public void onSuccess(Root<UserInfo> root) {
                        UserManager.get().setUserInfo(root.getData());
                        ToastUtils.show("登录成功");
                        finish();
                    }
                });
    }



    @Override
    public int getResId() {
        return R.layout.activity_login;
    }
}
