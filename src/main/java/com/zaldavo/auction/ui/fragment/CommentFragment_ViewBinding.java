/*
 * Binds the comment list and the tv_comment click for CommentFragment and undoes both in unbind.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept so unbind can detach the listener, because the fragment has no field for this view.
   */
  private View tvCommentView;

  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens one comment
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // Clearing the listener stops the view from holding the fragment after unbind.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
