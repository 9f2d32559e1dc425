/*
 * Lets the user pick a gallery image, crop it with UCrop, upload it and hand the resulting URL to
 * the listener held by ImagePickManager. Opening the screen launches the gallery at once. The pick
 * result starts the crop, the crop result starts the upload, and a successful upload reports the
 * URL and closes the screen. onDestroy clears the listener, so a caller has to set it again before
 * each launch.
 */
package com.zaldavo.auction.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.garleria.base.BaseActivity;
import com.garleria.base.http.HttpObserver;
import com.garleria.base.http.Root;
import com.zaldavo.auction.R;
import com.zaldavo.auction.manager.ImagePickManager;
import com.zaldavo.auction.utils.HttpUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImagePickerActivity extends BaseActivity {
    /**
     * Request code for the gallery pick; the crop result comes back under UCrop.REQUEST_CROP
     * instead.
     */
    private static final int REQUEST_CODE_CHOOSE = 1100;

    @Override
    protected void initViews() {
        requestPermissionForPic();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getResId() {
        return R.layout.activity_image_picker;
    }

    private void requestPermissionForPic() {
        getPicFromAlbm();
    }

    private void getPicFromAlbm() {//从相册中去获取
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step, whether the pick or the crop, closes the screen without
        // reporting anything.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                if (data == null) {
                    finish();
                    return;
                }
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Each crop writes to a new cache file named after the current time in
                    // milliseconds, so repeated picks don't overwrite one another.
                    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")));
                    // Missing extras read as 0, which leaves the crop free. For example, width 300
                    // and height 200 gives a 3:2 frame capped at 300 by 200 pixels.
                    int width = getIntent().getIntExtra("width", 0);
                    int height = getIntent().getIntExtra("height", 0);
                    // getPic's sized overload asks for a crop of that size.
                    if (width > 0 && height > 0) {
                        uCrop = uCrop.withAspectRatio(width, height).withMaxResultSize(width, height);
                    }
                    uCrop.start(this);
                }
                break;
            case UCrop.REQUEST_CROP:
                // finish is called from the success callback, so the screen stays open while the
                // upload runs.
                HttpUtils.uploadImage(this, UCrop.getOutput(data).getPath(), new HttpObserver<String>() {
                    @Override
                    public void onSuccess(Root<String> root) throws Exception {
                        String headUrl = root.getData();
                        if (ImagePickManager.getOnPicResult() != null) {
                            ImagePickManager.getOnPicResult().onPicResult(headUrl);
                        }
                        finish();
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePickManager.setOnPicResult(null);
    }
}
