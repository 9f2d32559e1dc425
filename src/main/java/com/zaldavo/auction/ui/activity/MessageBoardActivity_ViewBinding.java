/*
 * Looks up MessageBoardActivity's tab strip and ViewPager by id in a source view, the decor view
 * by default, and assigns them to its fields; each lookup throws if the view is absent or of
 * another type. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MessageBoardActivity_ViewBinding implements Unbinder {
  private MessageBoardActivity target;

  public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardActivity_ViewBinding(MessageBoardActivity target, View source) {
    this.target = target;

    target.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", ScrollIndicatorView.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.vpHome = null;
  }
}
