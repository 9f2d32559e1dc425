/*
 * Turns a picture file's EXIF orientation tag into clockwise rotation degrees.
 */
package com.garleria.base.utils.crop;

import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    /**
     * The rotation in degrees that the picture's EXIF orientation asks for; 0 when it has none.
     */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations also land here and give 0, as do files
                // without the tag.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that cannot be read counts as unrotated.
            return 0;
        }
    }
}
