// Stand-in for SimpleCropView CropImageView: shows a bitmap with a centred square/circle frame and crops the bitmap to it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Dims the image outside a crop frame and crops the bitmap to that frame. The frame is always the
 * largest square centred on the image and cannot be moved or resized, unlike SimpleCropView, where
 * the user drags and scales it. getCroppedBitmap therefore always returns the centred square,
 * clipped to a circle in CIRCLE mode.
 */
public class CropImageView extends ImageView {
    public enum CropMode {SQUARE, CIRCLE}

    public enum ShowMode {SHOW_ALWAYS, NOT_SHOW}

    private CropMode mCropMode = CropMode.SQUARE;
    private ShowMode mGuideShowMode = ShowMode.SHOW_ALWAYS;
    private Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setCropMode(CropMode mode) {
        mCropMode = mode;
        invalidate();
    }

    public void setGuideShowMode(ShowMode mode) {
        mGuideShowMode = mode;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The largest centred square of the bitmap; for CIRCLE the corners outside the inscribed circle are transparent. */
    public Bitmap getCroppedBitmap() {
        if (mBitmap == null) return null;
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        if (mCropMode != CropMode.CIRCLE) return square;
        Bitmap circle = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Path clip = new Path();
        clip.addCircle(side / 2f, side / 2f, side / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(square, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return circle;
    }

    /** Dims the image outside the crop frame and draws the frame (and thirds guides unless NOT_SHOW). */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        RectF image = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(image);
        image.offset(getPaddingLeft(), getPaddingTop());
        float side = Math.min(image.width(), image.height());
        RectF frame = new RectF(image.centerX() - side / 2, image.centerY() - side / 2, image.centerX() + side / 2, image.centerY() + side / 2);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (mCropMode == CropMode.CIRCLE) outside.addOval(frame, Path.Direction.CW);
        else outside.addRect(frame, Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xaa000000);
        canvas.drawPath(outside, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffffffff);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        if (mCropMode == CropMode.CIRCLE) canvas.drawOval(frame, mPaint);
        else canvas.drawRect(frame, mPaint);
        if (mGuideShowMode == ShowMode.NOT_SHOW) return;
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = 1; i < 3; i++) {
            float x = frame.left + side * i / 3, y = frame.top + side * i / 3;
            canvas.drawLine(x, frame.top, x, frame.bottom, mPaint);
            canvas.drawLine(frame.left, y, frame.right, y, mPaint);
        }
    }
}
