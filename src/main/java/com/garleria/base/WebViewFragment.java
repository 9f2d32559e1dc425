/*
 * Wraps a WebView that loads the URL passed in its arguments, shows load progress in a bar and can
 * offer pull-to-refresh. loadData starts the load through loadUrl, which installs chrome and view
 * clients that drive the progress bar, finish or fail the refresh state, hand non-web links to
 * other apps and shrink oversized images after each page. Pause, resume, refresh and close are
 * forwarded to the page by calling the global JavaScript functions onBrowserPause,
 * onBrowserResume, onBrowserRefresh and onBrowserClose, and closing finishes the host activity
 * only when that call returns. Two listener interfaces let the host follow titles, finished URLs
 * and history state.
 */
package com.garleria.base;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.garleria.base.http.fragment.BaseFragment;
import com.garleria.base.utils.DisplayUtil;
import com.garleria.base.utils.Utils;
import com.garleria.base.widget.SmartXRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.util.LogUtils;

import java.text.MessageFormat;

public class WebViewFragment extends BaseFragment {
    @BindView(R2.id.purchase_webview)
    WebView purchaseWebview;
    @BindView(R2.id.pb_bar)
    ProgressBar mPbBar;
    @BindView(R2.id.iv_web_back)
    AppCompatImageView ivWebBack;
    @BindView(R2.id.swipe_refresh_layout)
    SmartXRefreshLayout swipeRefreshLayout;

    /**
     * Starts as the argument URL and is later overwritten with the WebView's current URL whenever
     * a resource loads.
     */
    private String url;
    /**
     * True until the first onResume, so the page gets no resume event for its initial display.
     */
    private boolean mIsFirstResume = true;
    private boolean mRefreshAfterLogin = false;
    /**
     * When true, pull-to-refresh asks the page to refresh itself instead of reloading the WebView.
     */
    private boolean needRefresh, mWebRefreshMode = false;
    private LoadUrlListener loadUrlListener;
    private PageTitleChangeListener pageTitleChangeListener;


    /**
     * Stores only the URL, so initViews falls back to pull-to-refresh enabled.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean needRefresh) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("need_refresh", needRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPageTitleChangeListener(PageTitleChangeListener pageTitleChangeListener) {
        this.pageTitleChangeListener = pageTitleChangeListener;
    }

    public void setLoadUrlListener(LoadUrlListener loadUrlListener) {
        this.loadUrlListener = loadUrlListener;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void initViews() {
        url = getArguments().getString("url");
        // Defaults to true when the argument is absent, as with the one-argument newInstance.
        needRefresh = getArguments().getBoolean("need_refresh", true);
        initSwipeRefreshLayout(needRefresh);
        initWebView(purchaseWebview);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivWebBack.getLayoutParams();
        // Pushes the back button down by the height DisplayUtil.getBarHeight returns.
        layoutParams.topMargin = DisplayUtil.getBarHeight(getContext());
        ivWebBack.requestLayout();
        // This button finishes the activity directly, without calling the page's close hook.
        ivWebBack.setOnClickListener(v -> {
            getActivity().finish();
        });
    }


    public void initSwipeRefreshLayout(boolean needRefresh) {
        swipeRefreshLayout.setEnableLoadMore(false);// 关闭加载更多
        swipeRefreshLayout.setEnableRefresh(needRefresh);// 是否开启下拉刷新
        // A pull either calls the page's onBrowserRefresh hook or reloads the current page, chosen
        // by mWebRefreshMode; the indicator is stopped later by swipeLoadComplete or
        // swipeLoadFailure.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mWebRefreshMode) {
                    // 通知H5页面刷新
                    notifyH5PageRefresh();
                } else {
                    purchaseWebview.reload();
                }
            }
        });
    }

    /**
     * Ends whichever indicator is active as a success; the null check covers calls arriving after
     * the views were unbound, and finishLoadMore(0) closes without delay.
     */
    public void swipeLoadComplete() {
        if (swipeRefreshLayout == null) {
            return;
        }
        if (swipeRefreshLayout.getState() == RefreshState.Refreshing) {
            swipeRefreshLayout.finishRefresh();
        }
        if (swipeRefreshLayout.getState() == RefreshState.Loading) {
            swipeRefreshLayout.finishLoadMore(0);
        }
    }

    public void swipeLoadFailure() {
        if (swipeRefreshLayout == null) {
            return;
        }
        if (swipeRefreshLayout.getState() == RefreshState.Refreshing) {
            // Passing false finishes the refresh as failed.
            swipeRefreshLayout.finishRefresh(false);
        }
        if (swipeRefreshLayout.getState() == RefreshState.Loading) {
            swipeRefreshLayout.finishLoadMore(0);
        }
    }

    public void loadUrl(String url) {
        if (purchaseWebview == null) {
            return;
        }
        LogUtils.e(getClass().getSimpleName() + "加载url=" + url);
        purchaseWebview.loadUrl(url);

        purchaseWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mPbBar != null) {
                    // Progress 100 means the load is done, so the bar hides and a running refresh
                    // is finished as successful.
                    if (newProgress == 100) {
                        mPbBar.setVisibility(View.GONE);
                        swipeLoadComplete();
                    } else {
                        mPbBar.setVisibility(View.VISIBLE);
                        mPbBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles reach the listener only when one is set; the host activity sets it only
                // when it had no title of its own.
                if (pageTitleChangeListener != null) {
                    pageTitleChangeListener.onPageTitleChanged(title);
                    Log.e("webdev", "网页title:" + title);
                    Log.e("webdev", "网页url:" + view.getUrl());
                    Log.e("webdev", "========================================");
                }
                // Below API 23 the onReceivedError overload taking a WebResourceRequest is not
                // called, so an error page is judged by its title; for example a title "404 Not
                // Found" contains "404" and marks the refresh as failed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
                        swipeLoadFailure();
                    }
                }
            }

        });
        purchaseWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Keeps url pointing at the page currently shown rather than at the resource being
                // fetched.
                WebViewFragment.this.url = view.getUrl();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(WebViewFragment.this.getClass().getSimpleName() + "加载url=" + url);
                String appKey="";
                try {
                    // Reads the "com.openinstall.APP_KEY" manifest meta-data; a URL containing
                    // this key is not handed to another app.
                    ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
                    appKey = info.metaData.getString("com.openinstall.APP_KEY");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://")
                            || url.startsWith("tel://") || url.endsWith(".apk") || url.startsWith("pinduoduo://")
                            || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                        if (!TextUtils.isEmpty(appKey) && !url.contains(appKey)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // The browsable category restricts the target to activities that
                            // declare it, and clearing component and selector keeps the intent
                            // implicit.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as no app being able to open the link, cancels the
                    // navigation instead of loading it in the WebView.
                    return true;
                }
                if (loadUrlListener != null) {
                    // Reports whether the WebView has history before this navigation is added.
                    loadUrlListener.webCanBack(view.canGoBack());
                }
                // The default returns false, so http(s) links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mPbBar != null) {
                    mPbBar.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
                if (loadUrlListener != null) {
                    loadUrlListener.onPageFinished(url);
                }
                // 把宽度超出页面的图片缩小到页面宽度
                String javascript = "javascript:function ResizeImages() {" + "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;" + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];" + "if(myimg.width > maxwidth){" + "oldwidth = myimg.width;" + "myimg.width = maxwidth;" + "}" + "}" + "}";
                // The first load only defines ResizeImages on the page and the second runs it, so
                // the order matters; for example with a 360-pixel-wide body a 720-pixel image is
                // set to width 360.
                view.loadUrl(javascript);
                view.loadUrl("javascript:ResizeImages();");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document marks the refresh as failed; errors for images,
                // scripts and other subresources are ignored here.
                if (request.isForMainFrame()) {
                    swipeLoadFailure();
                }
            }

        });
    }

    private void initWebView(WebView mWebView) {
        // Consuming every long press suppresses the WebView's default long-press handling, such as
        // text selection.
        purchaseWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Media may start playing without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启DOM storage
        settings.setDomStorageEnabled(true);
        //开启database storage
        settings.setDatabaseEnabled(true);

        // Database and AppCache paths both point at the "/webcache" folder under the app's
        // internal files directory.
        String dir = getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        //关闭AppCache
        settings.setAppCacheEnabled(false);
        // Appends " TmsApp/Android/" followed by the version code and name to the default user
        // agent, which a page can read; for example code 12 and name 1.2.0 give "
        // TmsApp/Android/12/1.2.0".
        settings.setUserAgentString(settings.getUserAgentString() + MessageFormat.format(" TmsApp/Android/{0}/{1}", Utils.getVersionCode(getContext()), Utils.getVersionName(getContext())));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may load HTTP content. The call exists from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
    }

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    protected void loadData() {
        // An empty or null URL shows the empty state instead of loading.
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (purchaseWebview != null) {
            // Loading about:blank before the views are unbound replaces the page, stopping its
            // scripts and media once the fragment loses its view.
            purchaseWebview.loadUrl("about:blank");
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The pause hook is sent before the base class pauses, and only while the fragment is
        // marked visible to the user.
        notifyH5PagePause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstResume) {
            notifyH5PageResume();
        }
        mIsFirstResume = false;
    }


    /**
     * Implemented by a host that wants each finished URL and, on each navigation the WebView
     * keeps, whether it can go back.
     */
    public interface LoadUrlListener {

        void onPageFinished(String url);

        void webCanBack(boolean webCanBack);

    }

    /**
     * Receives each page title the WebView reports.
     */
    public interface PageTitleChangeListener {

        void onPageTitleChanged(String title);

    }

    /**
     * webView回退操作
     *
     * @return false：确实无法继续回退了， true：结束了回退操作
     */
    public boolean webViewCanBack() {
        boolean canGoBack = purchaseWebview.canGoBack();
        if (canGoBack) {
            purchaseWebview.goBack();
            return true;
        } else {
            // When no history is left, the cache, disk files included, is cleared before returning
            // false so the caller can close the page.
            purchaseWebview.clearCache(true);
            return false;
        }
    }

    /**
     * 通知H5页面关闭，回调后结束本地页面
     */
    public void notifyH5PageClose() {
        if (purchaseWebview != null) {
            // The activity finishes inside the callback, after the script has been evaluated, so
            // the page's onBrowserClose runs first; the returned value is not used.
            purchaseWebview.evaluateJavascript("javascript:onBrowserClose('android')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    getActivity().finish();
                }
            });
        }
    }

    public void notifyH5PagePause() {
        if (purchaseWebview != null && getUserVisibleHint()) {
            purchaseWebview.evaluateJavascript("javascript:onBrowserPause('android')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    public void notifyH5PageResume() {
        if (purchaseWebview != null) {
            // Sent on each resume after the first, pairing with the pause hook.
            purchaseWebview.evaluateJavascript("javascript:onBrowserResume('android')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    public void notifyH5PageRefresh() {
        if (purchaseWebview != null) {
            // The refresh indicator is not stopped here; it waits for swipeLoadComplete or
            // swipeLoadFailure.
            purchaseWebview.evaluateJavascript("javascript:onBrowserRefresh('android')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }
}
