/*
 * Builds a progress dialog entirely in code: a centred vertical layout with a spinner above a
 * white text line, on a translucent dark background. Instances come only from the nested Builder,
 * which collects theme, message and the touch-outside flag for the private constructor, and
 * setMessage can change or hide the text later.
 */
package com.garleria.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional message under it.
 */
public class CustomProgressDialog extends Dialog {
    private final TextView messageView;

    /**
     * Private, so Builder.build is the only way to create one.
     */
    private CustomProgressDialog(Context context, int theme, String message, boolean cancelTouchOutside) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels by screen density and truncates: at density 2.0 it gives 32, at
        // 1.5 it gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xAA000000);
        layout.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(cancelTouchOutside);
        // Must come after messageView is assigned above, since setMessage writes to it.
        setMessage(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null and empty both give GONE rather than INVISIBLE, so the text takes no space and the
        // spinner sits alone in the centre.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless setTheme is called.
         */
        private int theme;
        private String message;
        /**
         * False unless set, so by default a touch outside does not cancel the dialog.
         */
        private boolean cancelTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder cancelTouchOutside(boolean cancelTouchOutside) {
            this.cancelTouchOutside = cancelTouchOutside;
            return this;
        }

        public CustomProgressDialog build() {
            return new CustomProgressDialog(context, theme, message, cancelTouchOutside);
        }
    }
}
