/*
 * An immutable, serialisable bundle of crop settings, so it can travel as a single Intent extra
 * and be read back whole. Values are stored exactly as given, with no checks.
 */
package com.garleria.base.utils.crop;

import android.content.Context;

import com.garleria.base.widget.CropImageView;

import java.io.File;
import java.io.Serializable;

/**
 * What ImageCropActivity crops: the picture, the focus frame's style and size, and the size of the
 * saved result (0 keeps the cropped size).
 */
public class CropParameterEntity implements Serializable {
    private final String imagePath;
    private final CropImageView.Style style;
    /**
     * Frame size in the view's pixels, as opposed to the output size below.
     */
    private final int focusWidth;
    private final int focusHeight;
    private final int outPutX;
    private final int outPutY;

    public CropParameterEntity(String imagePath, CropImageView.Style style, int focusWidth, int focusHeight, int outPutX, int outPutY) {
        this.imagePath = imagePath;
        this.style = style;
        this.focusWidth = focusWidth;
        this.focusHeight = focusHeight;
        this.outPutX = outPutX;
        this.outPutY = outPutY;
    }

    public String getImagePath() {
        return imagePath;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public File getCropCacheFolder(Context context) {
        // Only builds the path to a crop folder under the app's cache directory; nothing here
        // creates the folder.
        return new File(context.getCacheDir(), "crop");
    }
}
