/*
 * Shows a web page by hosting a WebViewFragment built from the "title" and "url" intent extras,
 * and sends back and close presses to that fragment. Back first walks the WebView history; once no
 * history is left, the page is notified and the activity finishes from the script callback rather
 * than right away.
 */
package com.garleria.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class WebViewActivity extends BaseActivity {

    private String url = "";
    private String title = "";
    private WebViewFragment mWebViewFragment;

    /**
     * Entry point; the extras written here under "title" and "url" are the ones initViews and
     * onNewIntent read back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
        setTitle(this.title);
        getActionBarView().setTitleWidth();
        // Passing false turns pull-to-refresh off for this screen.
        mWebViewFragment = WebViewFragment.newInstance(url, false);
        if (TextUtils.isEmpty(this.title)) {
            // 如果页面标题不为空，就不用去赋值了
            mWebViewFragment.setPageTitleChangeListener(this::setTitle);
        }
        hideOrShowCloseImg(true);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_container, mWebViewFragment);
        // commitNow adds the fragment synchronously, so it is attached before initViews returns.
        ft.commitNow();
    }

    @Override
    public int getResId() {
        return R.layout.activity_story_webview;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Replacing the stored intent makes later getIntent() calls return these new extras.
        this.setIntent(intent);

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void clickBack(View v) {
        onBackPressed();
    }

    @Override
    public void clickClose(View v) {
        // Close goes through the page's close hook, which finishes the activity once the script
        // returns.
        if (mWebViewFragment != null) {
            mWebViewFragment.notifyH5PageClose();
        } else {
            super.clickClose(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebViewFragment != null) {
            // 首先让web进行回退操作
            boolean flag = mWebViewFragment.webViewCanBack();
            if (flag) {
                return;
            }
            // 回退完成以后在关闭页面
            mWebViewFragment.notifyH5PageClose();
        } else {
            super.onBackPressed();
        }
    }

}
