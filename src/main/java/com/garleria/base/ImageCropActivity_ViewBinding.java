/*
 * Sets the activity's crop view field to the view with id cv_crop_image, and clears the field on
 * unbind.
 */
package com.garleria.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.base.widget.CropImageView;

public class ImageCropActivity_ViewBinding implements Unbinder {
  private ImageCropActivity target;

  public ImageCropActivity_ViewBinding(ImageCropActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cv_crop_image, "field 'mCropImageView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    ImageCropActivity target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;
  }
}
