/*
 * Custom View that draws one circle, filled or stroked, in a square just large enough to hold it.
 * The constructors set the fields either from arguments or from XML attributes, then call
 * setupPaint, which bakes those fields into the shared Paint and the centre position. Any change
 * to the fields after construction has no effect until setupPaint runs again.
 */
package jp.syvemex.app.presentation.widget.dotloading.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.res.StyleableIndexes;

public class CircleView extends View {

    // Drawing attributes, partly read from xml
    int radius = 20; // px   default value
    int strokeWidth = 0; // px   default value
    int color = Color.TRANSPARENT; // default value
    boolean hasStroke = false; // default value
    boolean antiAlias = true; // default value

    // these attrs are not configurable through xml
    private float center = 0; // px
    private Paint paint = new Paint();


    /**
     * The constructor with explicit values never sets hasStroke, so it always draws a filled
     * circle with strokeWidth 0.
     */
    public CircleView(Context context,
                      int radius,
                      int color,
                      boolean antiAlias) {
        super(context);
        this.radius = radius;
        this.color = color;
        this.antiAlias = antiAlias;
        setupPaint();
    }


    private void setupPaint() {
        paint.setAntiAlias(antiAlias);

        if (hasStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }

        paint.setColor(color);

        // Integer division halves the stroke, rounding down. With radius 20 and strokeWidth 5, the
        // centre is at 22 inside a 45 px view.
        center = radius + strokeWidth / 2;
    }


    /**
     * This constructor keeps the field default radius of 20 px, while the XML constructors fall
     * back to 30 px when the radius attribute is absent.
     */
    public CircleView(Context context) {
        super(context);
        setupPaint();
    }


    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        setupPaint();
    }


    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        setupPaint();
    }


    /**
     * The numeric arguments are indices into the StyleableIndexes.CircleView array. The stroke
     * width is read only when the stroke flag is true, so otherwise it stays 0.
     */
    void readAttributes(AttributeSet attrs) {
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, StyleableIndexes.CircleView, 0, 0);

        this.radius = typedArray.getDimensionPixelSize(2, 30);

        this.color = typedArray.getColor(0,
                Color.TRANSPARENT);

        this.hasStroke = typedArray.getBoolean(1, false);

        if (this.hasStroke) {
            this.strokeWidth = typedArray.getDimensionPixelSize(
                    3, 0
            );
        }

        // The TypedArray must be recycled once every value has been read from it.
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is drawn relative to the view's own top-left, so it fills the square set by
        // onMeasure.
        canvas.drawCircle(center, center, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are ignored. The size is always the diameter plus the stroke width,
        // for example 2 * 20 + 0 = 40.
        int dim = radius * 2 + strokeWidth;
        setMeasuredDimension(dim, dim);
    }
}
