/*
 * Binds the fragment's views and click handlers by resource id, and undoes the binding on unbind.
 * The constructor looks up each required view in source, assigns it to the target's fields and
 * wraps clicks in debouncing listeners. unbind clears the same fields and listeners and may run
 * only once.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  private View tvDetailView;

  private View tvRecordView;

  public AnnouncementFragment_ViewBinding(final AnnouncementFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both onClick methods; if tv_detail is missing,
    // findRequiredView throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail', method 'onClick', and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For tv_detail the order is fixed: the no-argument onClick runs first, then onClick(View)
        // with the tapped view.
        target.onClick();
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_record has no field, only a click handler, so the view is kept solely to remove its
    // listener during unbind.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvContent = null;

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
