/*
 * Crop screen that reads an image path and crop settings from the intent extra "data". It
 * downsamples the image to the screen size, rotates it by the angle BitmapUtil reports and shows
 * it in a CropImageView. Tapping the action bar's right text saves the crop into a cache folder at
 * the configured output size. On success the file's absolute path is returned as the extra "data"
 * with RESULT_OK, and back returns RESULT_CANCELED. onDestroy detaches the save listener and
 * recycles the decoded bitmap.
 */
package com.garleria.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.base.utils.ToastUtils;
import com.garleria.base.utils.crop.BitmapUtil;
import com.garleria.base.utils.crop.CropParameterEntity;
import com.garleria.base.widget.CropImageView;

import java.io.File;

/**
 * 图片裁剪
 */

public class ImageCropActivity extends BaseActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    @BindView(2465)
    CropImageView mCropImageView;
    private Bitmap mBitmap;
    private boolean mIsSaveRectangle;
    private CropParameterEntity cropParameterEntity;
    private int mOutputX;
    private int mOutputY;

    @Override
    protected void initViews() {
        setTitle("图片裁剪");
        setRightText("完成");
        // The extra "data" is cast to CropParameterEntity and used without a null check.
        if (getIntent() == null) {
            ToastUtils.show("参数错误~");
            return;
        }
        cropParameterEntity = (CropParameterEntity) getIntent().getSerializableExtra("data");
        mCropImageView.setOnBitmapSaveCompleteListener(this);

        mOutputX = cropParameterEntity.getOutPutX();
        mOutputY = cropParameterEntity.getOutPutY();

        mCropImageView.setFocusStyle(cropParameterEntity.getStyle());
        mCropImageView.setFocusWidth(cropParameterEntity.getFocusWidth());
        mCropImageView.setFocusHeight(cropParameterEntity.getFocusHeight());

        {
            //按屏幕尺寸对图片进行适当的压缩
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight and does not allocate pixels.
            options.inJustDecodeBounds = true; //这个属性是只解析图片的大小

            BitmapFactory.decodeFile(cropParameterEntity.getImagePath(), options);

            //Calculate inSampleSize
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The screen size is the target used to pick the downsampling factor.
            options.inSampleSize = calculateInSampleSize(options, dm.widthPixels, dm.heightPixels);

            //Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            // The second decode reads the pixels, downsampled by inSampleSize.
            mBitmap = BitmapFactory.decodeFile(cropParameterEntity.getImagePath(), options);

            // The image is rotated by the angle that BitmapUtil reads for the file before it is
            // shown.
            mCropImageView.setImageBitmap(mCropImageView.rotate(mBitmap, BitmapUtil.getBitmapDegree(cropParameterEntity.getImagePath())));
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public int getResId() {
        return R.layout.activity_image_crop;
    }


    @Override
    public void onBitmapSaveSuccess(File file) {
        Intent intent = new Intent();
        intent.putExtra("data", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        ToastUtils.show("裁剪错误~");
    }

    @Override
    public void clickBack(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void clickRightText(View v) {
        // Saving runs in the crop view, which reports back through onBitmapSaveSuccess or
        // onBitmapSaveError.
        mCropImageView.saveBitmapToFile(cropParameterEntity.getCropCacheFolder(this), mOutputX, mOutputY, mIsSaveRectangle);
    }

    /**
     * 计算图片的缩放值
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Only the longer side is checked, with integer division: 4000x3000 on a 1080x1920 screen
        // gives 4000/1080 = 3, and 3000x4000 gives 4000/1920 = 2; a result of 0 is treated as 1 by
        // BitmapFactory.
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth) {
            inSampleSize = width > height ? width / reqWidth : height / reqHeight;
        }

        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared so that a save finishing late does not call back into the
        // destroyed activity.
        mCropImageView.setOnBitmapSaveCompleteListener(null);
        // The bitmap's native memory is freed at once, and the field is cleared so it is not
        // recycled twice.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
