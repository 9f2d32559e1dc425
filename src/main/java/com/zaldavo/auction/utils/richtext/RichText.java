package com.zaldavo.auction.utils.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows server HTML in a TextView: RichText.from(html).into(textView). Text shows at once; each
 * picture loads through Glide (cached in the app's cache dir) and appears when ready, at the
 * TextView's width.
 */
public class RichText {

    private static Context context;
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * Keeps the application context, whose cache dir holds the loaded pictures.
     */
    public static void initCacheDir(Context context) {
        RichText.context = context.getApplicationContext();
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public void into(final TextView textView) {
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int width = textView.getWidth() > 0 ? textView.getWidth()
                                : textView.getResources().getDisplayMetrics().widthPixels;
                        int height = width * resource.getIntrinsicHeight() / Math.max(resource.getIntrinsicWidth(), 1);
                        drawable.addLevel(1, 1, resource);
                        drawable.setBounds(0, 0, width, height);
                        drawable.setLevel(1);
                        // Setting the text again lays the picture out at its new size.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
                return drawable;
            }
        }, null));
    }
}
