// Stand-in for PhotoView (com.github.chrisbanes.photoview, a zoomable ImageView; not served on Maven Central): an ImageView
// whose scale is kept between minimumScale and maximumScale and applied to the view. Pinch and double-tap zoom are not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private float minimumScale = 1.0f;
    private float maximumScale = 3.0f;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return getScaleX();
    }

    /** With zoom off the picture goes back to its minimum scale and stays there. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScaleX(minimumScale);
            setScaleY(minimumScale);
        }
    }

    /** Zooms around the given point (in the view's coordinates); the stand-in does not animate. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        setPivotX(focalX);
        setPivotY(focalY);
        setScale(scale);
    }

    public void setScale(float scale) {
        if (!zoomable) return;
        float clamped = Math.max(minimumScale, Math.min(scale, maximumScale));
        setScaleX(clamped);
        setScaleY(clamped);
    }
}
