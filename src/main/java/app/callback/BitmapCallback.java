package app.callback;

import android.graphics.Bitmap;

/**
 * Receives a bitmap, or an error through {@link #onError}.
 */
public interface BitmapCallback extends ErrorCallback {
    /**
     * Delivers a successful result; failures come through onError from ErrorCallback instead.
     */
    void onBitmap(Bitmap bitmap);
}
