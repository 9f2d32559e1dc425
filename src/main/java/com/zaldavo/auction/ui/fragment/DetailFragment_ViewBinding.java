/*
 * Binds the switcher and the two tab labels of DetailFragment, sends both label clicks to one
 * onClick, and undoes it all in unbind.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleria.library.ViewSwitcher;
import com.zaldavo.auction.R;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Both tab views are kept here so unbind can remove their click listeners separately from
   * nulling the fragment's fields.
   */
  private View tvInfoView;

  private View tvCommentView;

  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    target.vsComment = Utils.findRequiredViewAsType(source, R.id.vs_comment, "field 'vsComment'", ViewSwitcher.class);
    View view;
    // One lookup serves both the tvInfo field and its click listener; castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    // Clicks are debounced, and the clicked view is passed on so onClick can tell the tabs apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as tv_info, so both tabs share a single onClick that switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a second unbind throw rather than touch the
    // fragment again.
    this.target = null;

    target.vsComment = null;
    target.tvInfo = null;
    target.tvComment = null;

    // Listeners are removed so the detached views no longer reference the fragment through their
    // callbacks.
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
