/*
 * Thin wrappers that start a Glide load tied to the given context and write the result into an
 * ImageView. Options are a placeholder, a circle crop, or a centre crop with rounded corners.
 */
package com.garleria.base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.garleria.base.utils.DisplayUtil;

/**
 * Loads image URLs into ImageViews; a placeholder of 0 means none.
 */
public class GlideUtils {

    public static void showImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void showImageViewToCircle(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).circleCrop().into(imageView);
    }

    /**
     * Center-cropped with corners of radius dp.
     */
    public static void showImageViewToRound(Context context, int placeholder, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the filled bounds; a
        // radius of 8 at density 3 becomes 24 pixels.
        Glide.with(context).load(url).placeholder(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)))
                .into(imageView);
    }
}
