/*
 * Shows a newer version's name and notes in a full-width dialog with no title bar. The entity
 * given to the constructor is read only in onCreate and in the two button handlers. Cancel only
 * closes the dialog. Confirm first offers the version's address to any activity that handles
 * ACTION_VIEW, then closes.
 */
package com.zaldavo.auction.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zaldavo.auction.R;
import com.zaldavo.auction.entity.VersionEntity;

/**
 * Tells of a newer version: its name and notes; 立即更新 opens the download address.
 */
public class UpdateDialog extends Dialog {

    private final VersionEntity entity;

    public UpdateDialog(Context context, VersionEntity entity) {
        super(context);
        this.entity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be dropped before setContentView, because requesting a window
        // feature after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        // The size is set after setContentView so that the window spans the full screen width and
        // is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_title)).setText("发现新版本 " + entity.getVersionName());
        ((TextView) findViewById(R.id.tv_content)).setText(entity.getContent());
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty address skips starting the viewer but still closes the dialog,
                // so Uri.parse never gets an empty string.
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getUrl())));
                }
                dismiss();
            }
        });
    }
}
