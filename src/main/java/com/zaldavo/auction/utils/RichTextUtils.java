/*
 * Supplies an Html.ImageGetter that lets a TextView show remote images from HTML. Each image
 * source at once gets an empty LevelListDrawable as a placeholder. Glide then loads the image in
 * the background. When it arrives, the drawable is filled and sized, and the text is set again so
 * the layout makes room.
 */
package com.zaldavo.auction.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextUtils {
    public static Html.ImageGetter getImageGetter(Activity activity, TextView textView) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The placeholder has no levels or bounds yet, so it takes no space until the
                // image loads.
                final LevelListDrawable mDrawable = new LevelListDrawable();
                final double windowsWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                Glide.with(activity)
                        .load(source)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                mDrawable.addLevel(1, 1, resource);
                                // Scales the image to the full display width and keeps its aspect
                                // ratio. For example, an 800x400 image on a 1080-pixel display
                                // gets bounds of 1080x540.
                                double scale = (double) resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                                mDrawable.setBounds(0, 0, (int) windowsWidth, (int) (windowsWidth * scale));
                                mDrawable.setLevel(1);
                                // 更新
                                textView.invalidate();
                                // Setting the same text again lays the text out anew with the new
                                // bounds. invalidate alone would only redraw it.
                                textView.setText(textView.getText());
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });

                return mDrawable;


            }
        };
    }

    public static void loadHtml(Activity activity, TextView textView, String text) {

    }
}
