/*
 * Connects WebViewFragment's four annotated view fields to the views of an inflated layout and
 * clears them again on unbind.
 */
package com.garleria.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.SmartXRefreshLayout;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // Each lookup casts the view with the given id to the field's type; findRequiredViewAsType
    // throws when a view is missing, naming the field in the message.
    target.purchaseWebview = Utils.findRequiredViewAsType(source, R.id.purchase_webview, "field 'purchaseWebview'", WebView.class);
    target.mPbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mPbBar'", ProgressBar.class);
    target.ivWebBack = Utils.findRequiredViewAsType(source, R.id.iv_web_back, "field 'ivWebBack'", AppCompatImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartXRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseWebview = null;
    target.mPbBar = null;
    target.ivWebBack = null;
    target.swipeRefreshLayout = null;
  }
}
