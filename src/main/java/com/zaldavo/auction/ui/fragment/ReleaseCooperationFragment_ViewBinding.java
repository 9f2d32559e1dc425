/*
 * Connects ReleaseCooperationFragment to its layout. The constructor looks up each required view
 * in source by id, assigns it to the fragment's fields and attaches debouncing click listeners
 * that forward to target.onClick for the three image views and the confirm view. unbind nulls
 * those fields and detaches the listeners. It may run only once, because a second call throws
 * IllegalStateException.
 */
package com.zaldavo.auction.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

public class ReleaseCooperationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private ReleaseCooperationFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View ivAdd1View;

  private View ivAdd2View;

  private View ivAdd3View;

  private View confirmView;

  public ReleaseCooperationFragment_ViewBinding(final ReleaseCooperationFragment target,
      View source) {
    this.target = target;

    View view;
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", InputItemView.class);
    target.itemZhiwei = Utils.findRequiredViewAsType(source, R.id.item_zhiwei, "field 'itemZhiwei'", InputItemView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.itemMail = Utils.findRequiredViewAsType(source, R.id.item_mail, "field 'itemMail'", InputItemView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView and castView are separate steps because this view is both stored in a field
    // and given a listener. The description string goes into the exception message when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'ivAdd1' and method 'onClick'");
    target.ivAdd1 = Utils.castView(view, R.id.iv_add_1, "field 'ivAdd1'", ImageView.class);
    ivAdd1View = view;
    // The clicked view p0 is passed on so the fragment's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'ivAdd2' and method 'onClick'");
    target.ivAdd2 = Utils.castView(view, R.id.iv_add_2, "field 'ivAdd2'", ImageView.class);
    ivAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_3, "field 'ivAdd3' and method 'onClick'");
    target.ivAdd3 = Utils.castView(view, R.id.iv_add_3, "field 'ivAdd3'", ImageView.class);
    ivAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view has no field in the fragment, so it is looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseCooperationFragment target = this.target;
    // Stops a second unbind, which would otherwise dereference the listener views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemCompany = null;
    target.itemZhiwei = null;
    target.itemPhone = null;
    target.itemMail = null;
    target.etContent = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference
    // target.
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    ivAdd2View.setOnClickListener(null);
    ivAdd2View = null;
    ivAdd3View.setOnClickListener(null);
    ivAdd3View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
