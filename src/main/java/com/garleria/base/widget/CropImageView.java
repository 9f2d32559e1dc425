/*
 * Keeps one Matrix that maps the drawable onto the view and is set as the image matrix after every
 * change. resetMatrix recomputes the frame rectangle and fits the picture whenever the frame size,
 * the bitmap or the view size changes. Touch input then translates and scales that matrix. onDraw
 * darkens everything outside the frame and outlines it. Saving inverts the matrix to find which
 * bitmap pixels lie under the frame, then crops, optionally scales and rounds them, and writes the
 * file on the calling thread.
 */
package com.garleria.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows a picture under a focus frame (rectangle or circle) centred in the view; the picture is
 * dragged and pinched under the frame, and saveBitmapToFile writes what the frame covers.
 */
public class CropImageView extends AppCompatImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style focusStyle = Style.RECTANGLE;
    /**
     * Frame size in view pixels, 250 by 250 until set; it is not clamped to the view size.
     */
    private int focusWidth = 250;
    private int focusHeight = 250;
    private final RectF focusRect = new RectF();
    /**
     * Drawable-to-view transform shared by the gestures, the drawing and the saving.
     */
    private final Matrix matrix = new Matrix();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private OnBitmapSaveCompleteListener onBitmapSaveCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw the drawable through setImageMatrix instead of
        // fitting it itself.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point, so the spot between them stays put; the
                // scale has no limits.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setFocusStyle(Style focusStyle) {
        this.focusStyle = focusStyle;
        invalidate();
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        resetMatrix();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        resetMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /**
     * Centres the frame and scales the picture so that it just covers the frame.
     */
    private void resetMatrix() {
        int w = getWidth();
        int h = getHeight();
        // The frame is centred in the view: a 1080x1500 view with a 250x250 frame gives left 415,
        // top 625, right 665 and bottom 875.
        focusRect.set((w - focusWidth) / 2f, (h - focusHeight) / 2f, (w + focusWidth) / 2f, (h + focusHeight) / 2f);
        // Before layout the width is 0, so only the frame is set, and onSizeChanged fits the
        // picture later.
        if (getDrawable() != null && w > 0) {
            float bw = getDrawable().getIntrinsicWidth();
            float bh = getDrawable().getIntrinsicHeight();
            // The larger ratio makes the picture cover the frame on both axes: a 1000x500 bitmap
            // with a 250x250 frame takes max(0.25, 0.5) = 0.5, giving 500x250.
            float scale = Math.max(focusWidth / bw, focusHeight / bh);
            matrix.setScale(scale, scale);
            // Centres the scaled picture in the view, which is also the frame's centre; in the
            // example above the offset is (290, 625).
            matrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
            setImageMatrix(matrix);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags only with one finger and no pinch, so a two-finger gesture does not also move the
        // picture.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Updated on every event, including DOWN, so each MOVE measures from the previous finger
        // position.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        // EVEN_ODD leaves the frame shape, which lies inside the full-view rectangle, unfilled, so
        // only the surroundings are darkened.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            // The circle fits the frame's shorter side, so a 300x200 frame gives radius 100.
            float radius = Math.min(focusRect.width(), focusRect.height()) / 2;
            maskPath.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(focusRect.centerX(), focusRect.centerY(), radius, borderPaint);
        } else {
            maskPath.addRect(focusRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    public Bitmap rotate(Bitmap bitmap, int degree) {
        // Returns the same bitmap for 0 degrees and a new rotated, filtered copy otherwise.
        if (degree == 0) {
            return bitmap;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        onBitmapSaveCompleteListener = listener;
    }

    /**
     * Writes the part of the picture under the frame into a new file in folder, scaled to
     * expectWidth x expectHeight when both are above 0; a circle frame gives a round PNG unless
     * isSaveRectangle. The listener hears the result.
     */
    public void saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        // A round result needs transparent corners, which JPEG cannot hold, so it is written as
        // PNG.
        boolean circle = focusStyle == Style.CIRCLE && !isSaveRectangle;
        File file = new File(folder, "crop_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        try {
            // Needs a BitmapDrawable; a missing drawable or another drawable type throws here and
            // ends in the error callback.
            Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF area = new RectF(focusRect);
            // Maps the frame from view space back to bitmap pixels: with scale 0.5 and offset
            // (290, 625), the frame 415,625,665,875 becomes 250,0,750,500, a 500x500 crop.
            inverse.mapRect(area);
            Rect crop = new Rect();
            area.round(crop);
            // intersect clips the area to the bitmap and returns false only when there is no
            // overlap, so a partly covered frame gives a smaller crop.
            if (!crop.intersect(0, 0, source.getWidth(), source.getHeight())) {
                throw new IllegalStateException("the frame is outside the picture");
            }
            Bitmap result = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
            if (expectWidth > 0 && expectHeight > 0) {
                // Scaling ignores the aspect ratio, so a frame of a different shape is stretched
                // to the requested size.
                result = Bitmap.createScaledBitmap(result, expectWidth, expectHeight, true);
            }
            if (circle) {
                result = toCircle(result);
            }
            // Creates the folder when it is missing; if it cannot be made, opening the stream
            // throws and the error callback runs.
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The listener must be set before saving, because both outcomes call it directly.
            onBitmapSaveCompleteListener.onBitmapSaveSuccess(file);
        } catch (Exception e) {
            e.printStackTrace();
            onBitmapSaveCompleteListener.onBitmapSaveError(file);
        }
    }

    private Bitmap toCircle(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, source.getWidth(), source.getHeight()), paint);
        // SRC_IN keeps the picture only where the oval was drawn, which gives a circle for square
        // input and an ellipse otherwise.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return result;
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }
}
