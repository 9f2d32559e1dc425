/*
 * Shows a full-width, untitled sign-up form. When confirm is tapped, it checks the required fields
 * and sends all five inputs with the activity id in one request. The host BaseActivity is the
 * dialog's context and is also passed to the progress and HTTP transformers and to the observer.
 * Only a successful response closes the dialog; if validation fails, it stays open and shows a
 * toast.
 */
package com.zaldavo.auction.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.event.AuctionEvent;
import com.zaldavo.auction.http.HttpService;
import com.zaldavo.auction.widget.InputItemView;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up form for an enterprise activity. Name and phone are required; on success the dialog
 * closes and ActivitySignUpEvent tells the lists of followed activities.
 */
public class ApplyDialog extends Dialog {

    private final BaseActivity activity;
    /**
     * Sent as the last argument of the sign-up request.
     */
    private final int activityId;

    public ApplyDialog(BaseActivity activity, int activityId) {
        super(activity);
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_apply);
        // Called after setContentView: the width fills the screen and the height follows the form.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Reads the text of the InputItemView with that id. The id must name an InputItemView in
     * dialog_apply, or the cast fails.
     */
    private String content(int id) {
        return ((InputItemView) findViewById(id)).getContent();
    }

    private void submit() {
        // The name is checked before the phone, so when both are empty only the name prompt shows.
        // Neither value is trimmed, so a name made of spaces passes.
        String name = content(R.id.item_name);
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        String phone = content(R.id.item_phone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        // Company, position and mail are optional and are sent as entered, even when empty.
        RetrofitManager.getInstance().create(HttpService.class)
                .applyActivity(phone, content(R.id.item_company), name, content(R.id.item_zhiwei), content(R.id.item_mail), activityId)
                .compose(ProgressTransformer.applyProgressBar(activity))
                .compose(new HttpTransformer<>(activity))
                .subscribe(new HttpObserver<String>(activity) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("报名成功");
                        EventBus.getDefault().post(new AuctionEvent.ActivitySignUpEvent());
                        dismiss();
                    }
                });
    }
}
