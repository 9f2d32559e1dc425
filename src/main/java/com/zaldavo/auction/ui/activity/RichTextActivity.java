package com.zaldavo.auction.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.garleria.base.BaseActivity;
import com.zaldavo.auction.R;
import com.zaldavo.auction.utils.richtext.RichText;

/**
 * Shows the HTML of the "richText" extra under the "title" extra (policies, messages, directory
 * entries).
 */
public class RichTextActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getResId() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initViews() {
        setTitle(getIntent().getStringExtra("title"));
        RichText.from(getIntent().getStringExtra("richText")).into(tvContent);
    }

    @Override
    protected void loadData() {
    }
}
