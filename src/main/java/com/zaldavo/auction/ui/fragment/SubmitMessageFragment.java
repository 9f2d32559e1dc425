/*
 * Lets the user enter a title and a content text, shows a live count of the content length against
 * 120, and on submit posts both through HttpService.addMessageBoard. Both fields must be non-empty
 * before the request is sent. On success the fields are cleared and the screen stays open for
 * another message.
 */
package com.zaldavo.auction.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.HttpTransformer;
import com.garleria.base.http.RetrofitManager;
import com.garleria.base.http.Root;
import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.ProgressTransformer;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.http.HttpService;

public class SubmitMessageFragment extends BaseFragment {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public static SubmitMessageFragment newInstance() {
        SubmitMessageFragment fragment = new SubmitMessageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_submit_message;
    }

    @Override
    protected void initViews() {
        // The watcher only updates the counter label; nothing here cuts text that goes past 120.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the length of the string in UTF-16 units, so typing five characters
                // shows "5/120". The label does not change until the first edit.
                tvCount.setText(s.toString().length() + "/120");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Takes no View argument, so the binding calls it directly without passing the clicked view.
     */
    @OnClick(R.id.tv_submit)
    public void onClick() {
        String title = etTitle.getText().toString();
        // Title is checked before content, so only the first empty field is reported.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("标题不能为空");
            return;
        }
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("问题描述不能为空");
            return;
        }
        RetrofitManager.getInstance()
                .create(HttpService.class)
                .addMessageBoard(title,content)
                .compose(ProgressTransformer.applyProgressBar(getActivity()))
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<String>(this) {
                    @Override
                    public void onSuccess(Root<String> root) {
                        ToastUtils.show("提交成功");
                        // Clearing etContent triggers afterTextChanged, which resets the counter
                        // to "0/120".
                        etTitle.setText("");
                        etContent.setText("");
                    }
                });
    }
}
