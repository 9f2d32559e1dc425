/*
 * Keeps at most one progress dialog per instance and reuses it across calls. Each showProgress
 * overload builds a CustomProgressDialog with ProgressDialogStyle only when none exists or the
 * current one was built for a different context. It then shows the dialog if it is not already
 * showing. A reused dialog keeps the message and cancel setting it was built with; setMessage is
 * the way to change its text. dismissProgress closes the dialog and drops it so the next show
 * builds afresh.
 */
package com.garleria.base.utils;

import android.content.Context;
import android.content.ContextWrapper;

import com.garleria.base.R;
import com.garleria.base.widget.dialog.CustomProgressDialog;

public class DialogUtils {

    private CustomProgressDialog mProgressDialog;

    public void showProgress(Context context, String text, boolean cancelable) {
        // text and cancelable take effect only when a new dialog is built here.
        if (!isBuiltFor(context)) {
            mProgressDialog = new CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle).setMessage(text).cancelTouchOutside(cancelable).build();
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress(Context context, boolean cancelable) {
        if (!isBuiltFor(context)) {
            mProgressDialog = new CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle).cancelTouchOutside(cancelable).build();
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress(Context context, String text) {
        if (!isBuiltFor(context)) {
            mProgressDialog = new CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle).setMessage(text).build();
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void showProgress(Context context) {
        if (!isBuiltFor(context)) {
            mProgressDialog = new CustomProgressDialog.Builder(context).setTheme(R.style.ProgressDialogStyle).build();
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Whether a dialog exists and was built with context; the dialog's own context is a theme
     * wrapper around that one.
     */
    private boolean isBuiltFor(Context context) {
        // The dialog's context is assumed to be a ContextWrapper. The comparison is by identity,
        // so an equal but different Context object counts as different.
        return mProgressDialog != null && ((ContextWrapper) mProgressDialog.getContext()).getBaseContext() == context;
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Dropping the reference makes the next showProgress build a new dialog. A dialog that
            // exists but is not showing is kept and can be shown again.
            mProgressDialog = null;
        }
    }

    /**
     * Returns null when no dialog has been built or after one was dismissed.
     */
    public CustomProgressDialog getCustomProgressDialog() {
        return mProgressDialog;
    }

    public void setMessage(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
        }
    }


}
