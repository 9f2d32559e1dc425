/*
 * Connects SubmitMessageFragment to its layout. It fills the two text fields and the counter from
 * source and forwards submit clicks through a debouncing listener. unbind nulls the fields and
 * removes the listener, and throws if it is called twice.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class SubmitMessageFragment_ViewBinding implements Unbinder {
  private SubmitMessageFragment target;

  private View submitView;

  public SubmitMessageFragment_ViewBinding(final SubmitMessageFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_submit has no field in the fragment; submitView is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored because the fragment's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMessageFragment target = this.target;
    // A second unbind fails here, before submitView, already null, would be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.tvCount = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
