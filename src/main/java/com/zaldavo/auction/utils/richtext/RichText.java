package com.zaldavo.auction.utils.richtext;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.zaldavo.auction.utils.RichTextUtils;

/**
 * Shows server HTML in a TextView: RichText.from(html).into(textView). Text shows at once; each
 * picture loads through RichTextUtils' image getter (Glide, cached in the app's cache dir) and
 * appears when ready.
 */
public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * Nothing to set up: Glide keeps the loaded pictures in the app's cache dir.
     */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /**
     * textView belongs to an activity's layout, whose window gives the pictures' width.
     */
    public void into(TextView textView) {
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                RichTextUtils.getImageGetter((Activity) textView.getContext(), textView), null));
    }
}
