/*
 * Connects the two state rows of CertificationCenterActivity. Each view is found once, cast into
 * its field, and given a debouncing listener that forwards to onClick. unbind removes the
 * listeners and nulls the fields, and may run only once.
 */
package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;

/**
 * Binds the two state rows of CertificationCenterActivity; both call onClick(View).
 */
public class CertificationCenterActivity_ViewBinding implements Unbinder {
  private CertificationCenterActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View personalView;
  private View companyView;

  public CertificationCenterActivity_ViewBinding(CertificationCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCenterActivity_ViewBinding(final CertificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // The row is both a bound field and a click source, so it is looked up once and then cast to
    // TextView. The lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onClick'");
    target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    personalView = view;
    // A quick repeat tap is ignored, so one tap does not open the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationCenterActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonal = null;
    target.tvCompany = null;

    // Removing the listeners stops the rows from keeping a reference to the activity.
    personalView.setOnClickListener(null);
    personalView = null;
    companyView.setOnClickListener(null);
    companyView = null;
  }
}
