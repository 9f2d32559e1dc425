/*
 * Lets a user change their password. The confirm button checks that the old password and both
 * new-password entries are filled in and that the two new entries match. It then sends all three
 * to HttpService.changePWD and closes the screen with a toast on success; nothing is loaded when
 * the screen opens.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.InputItemView;

public class EditPwdActivity extends BaseActivity {
    @BindView(R.id.item_old)
    InputItemView itemOld;
    @BindView(R.id.item_new)
    InputItemView itemNew;
    @BindView(R.id.item_copy)
    InputItemView itemCopy;

    @Override
    public int getResId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    protected void initViews() {
        setTitle("修改密码");
        showActionBarBottomLine();
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        String old = itemOld.getContent();
        String newPwd = itemNew.getContent();
        String copy = itemCopy.getContent();
        // Empty fields are checked before the match, so an empty confirmation reports 输入框不能为空
        // rather than a mismatch.
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(copy)) {
            ToastUtils.show("输入框不能为空");
        } else if (!TextUtils.equals(newPwd, copy)) {
            ToastUtils.show("两次密码输入不一致");
        } else {
            // Both new-password entries are sent along with the old one, and by this point they
            // are equal. finish runs only in onSuccess, so a failed request leaves the screen open
            // with the entries in place.
            RetrofitManager.getInstance().create(HttpService.class)
                    .changePWD(newPwd, copy, old)
                    .compose(ProgressTransformer.applyProgressBar(this))
                    .compose(new HttpTransformer<>(this))
                    .subscribe(new HttpObserver<String>(this) {
                        @Override
                        public void onSuccess(Root<String> root) {
                            ToastUtils.show("修改成功");
                            finish();
                        }
                    });
        }
    }
}
