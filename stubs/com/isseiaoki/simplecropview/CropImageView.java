// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served by Maven Central): an image view
// that shows the picture it is given and crops the largest centred square of it, the frame of its CIRCLE_SQUARE mode.
// Only the members that the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

public class CropImageView extends AppCompatImageView {

    public enum CropMode { CIRCLE_SQUARE }

    private CropMode cropMode = CropMode.CIRCLE_SQUARE;
    private boolean debug = false;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** The shown picture cut to its largest centred square, or null while no picture is shown. */
    public Bitmap getCroppedBitmap() {
        Bitmap source = sourceBitmap();
        if (source == null) return null;
        int side = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }

    /** Crops the shown picture (taken from sourceUri) after the current frame and reports the result on the main thread. */
    public void cropAsync(final Uri sourceUri, final CropCallback callback) {
        post(() -> {
            Bitmap cropped;
            try {
                cropped = getCroppedBitmap();
            } catch (RuntimeException e) {
                callback.onError(e);
                return;
            }
            if (cropped != null) {
                callback.onSuccess(cropped);
            } else {
                callback.onError(new IllegalStateException("no image to crop: " + sourceUri));
            }
        });
    }

    private Bitmap sourceBitmap() {
        Drawable d = getDrawable();
        if (d == null) return null;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) return ((BitmapDrawable) d).getBitmap();
        if (d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return bitmap;
    }
}
