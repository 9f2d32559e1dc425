/*
 * Shows a full-width input anchored to the bottom of the screen and posts its trimmed text as a
 * comment on the record with the given id. On success, the callback, if one is set, receives the
 * comment the server returned, and the dialog closes. If the input is empty, a toast shows and
 * nothing is sent. The callback is read only when the response arrives, so it can be set before or
 * after show.
 */
package com.zaldavo.auction.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.CommentEntity;
import com.zaldavo.auction.http.HttpService;

/**
 * Posts a comment on one auction record (biddingListId) and hands the saved comment to the
 * callback, then closes.
 */
public class CommentDialog extends Dialog {

    private final BaseActivity activity;
    /**
     * The record the comment is attached to; sent as the first argument of the request.
     */
    private final int id;
    /**
     * Optional. When it is null, a successful post only closes the dialog.
     */
    private OnCommentCallBack onCommentCallBack;

    public CommentDialog(BaseActivity activity, int id) {
        super(activity);
        this.activity = activity;
        this.id = id;
    }

    public void setOnCommentCallBack(OnCommentCallBack onCommentCallBack) {
        this.onCommentCallBack = onCommentCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity and layout are applied to the window after the content is set, which places the
        // dialog along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  hi " is sent as "hi" and a box of only spaces is refused.
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("评论内容不能为空");
                    return;
                }
                comment(text);
            }
        });
    }

    private void comment(String text) {
        RetrofitManager.getInstance().create(HttpService.class)
                .comment(id, text)
                .compose(ProgressTransformer.applyProgressBar(activity))
                .compose(new HttpTransformer<>(activity))
                .subscribe(new HttpObserver<CommentEntity>(activity) {
                    @Override
                    public void onSuccess(Root<CommentEntity> root) {
                        // The dialog closes whether or not a callback is set.
                        if (onCommentCallBack != null) {
                            onCommentCallBack.onCallBack(root.getData());
                        }
                        dismiss();
                    }
                });
    }

    public interface OnCommentCallBack {
        void onCallBack(CommentEntity commentEntity);
    }
}
