/*
 * Reads a keyword from the edit box when search is tapped and opens the result screen with that
 * keyword.
 */
package com.zaldavo.auction.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleria.base.BaseActivity;
import com.garleria.base.utils.ToastUtils;
import com.zaldavo.auction.R;
import com.zaldavo.auction.manager.ActivityStartManager;

/**
 * Keyword box of the home and 创业+ tabs; a search opens SearchResultActivity with the keyword.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText etText;

    @Override
    public int getResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setTitle("搜索");
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Trimming makes a box holding only spaces count as empty, so "  " shows the prompt
        // instead of searching. The keyword is also sent trimmed: " tea " becomes "tea".
        String keyWords = etText.getText().toString().trim();
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.show("请输入搜索关键字");
            return;
        }
        ActivityStartManager.startSearchResultActivity(this, keyWords);
    }
}
