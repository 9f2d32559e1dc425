package com.zaldavo.auction.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldavo.auction.R;
import com.zaldavo.auction.widget.InputItemView;

/**
 * Binds the form fields and the confirm button. unbind() releases all of them.
 */
public class IntentionActivity_ViewBinding implements Unbinder {
  private IntentionActivity target;

  private View tvConfirmView;

  public IntentionActivity_ViewBinding(IntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentionActivity_ViewBinding(final IntentionActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", InputItemView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", InputItemView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", InputItemView.class);
    // Bound as a plain View because only its visibility is changed.
    target.llType = Utils.findRequiredView(source, R.id.ll_type, "field 'llType'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntentionActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.itemName = null;
    target.itemPhone = null;
    target.itemType = null;
    target.llType = null;

    // Removing the listener releases the anonymous class that holds the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
