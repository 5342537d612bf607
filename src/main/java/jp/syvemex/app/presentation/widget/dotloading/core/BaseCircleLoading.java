/*
 * Abstract FrameLayout that shows eight CircleView dots spaced evenly around a ring, each wrapped
 * in its own container placed at an absolute x/y offset. A subclass must call init with a dot size
 * and colour. init computes the offsets, then clears the children and adds the dots. That order
 * matters because addDots reads offsetsX and offsetsY, which stay null until computeOffsets runs.
 * onMeasure forces a square of 10 * dotSize, so a dotSize of 20 gives 200 px.
 */
package jp.syvemex.app.presentation.widget.dotloading.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppEnvironment;

public abstract class BaseCircleLoading extends FrameLayout {
    /**
     * The offset arrays are sized from this value, but computeOffsets writes indices 0 to 7 by
     * hand, so the layout assumes exactly eight dots.
     */
    protected final int dotCount = 8;

    private int dotSize = 20;

    /**
     * These hold the top-left position of each dot's container, indexed clockwise from the top dot
     * at 0. They are null until computeOffsets has run.
     */
    private Float[] offsetsX, offsetsY;

    private int dotColor;

    /**
     * The constructors only set the default colour; no dots exist until a subclass calls init.
     */
    public BaseCircleLoading(@NonNull Context context) {
        super(context);
        this.dotColor = AppEnvironment.defaultColor;
    }

    public BaseCircleLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.dotColor = AppEnvironment.defaultColor;
    }

    public BaseCircleLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.dotColor = AppEnvironment.defaultColor;
    }


    /**
     * Each CircleView gets radius dotSize, so it is 2 * dotSize wide. Its container is moved by
     * setX and setY rather than by layout, so the dot centre sits dotSize right of and below the
     * stored offset.
     */
    private void addDots() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        for (int i = 0; i < dotCount; i++) {
            CircleView cView =
                    new CircleView(
                            getContext(),
                            dotSize,
                            dotColor,
                            true);

            LinearLayout container = new LinearLayout(getContext());
            container.setX(offsetsX[i]);
            container.setY(offsetsY[i]);
            container.setGravity(Gravity.CENTER);
            container.addView(cView);

            addView(container, lp);
        }
    }


    private void initLayout() {
        computeOffsets();
        setBackgroundColor(Color.TRANSPARENT);
    }

    // Places the dots on a circle: straight neighbours at 3 * dotSize, diagonal ones at 3 * dotSize * cos(45°)
    private void computeOffsets() {
        float offsetRate = 0.7071f;

        float gapNear = 3 * dotSize * offsetRate;
        float gapFar = 3 * dotSize;

        // The base offset is 4 * dotSize, so a dot centre lands at 5 * dotSize, the middle of the
        // 10 * dotSize square. With dotSize 20, dot 0 gets offset (80, 20) and centre (100, 40),
        // and dot 1 gets about (122.4, 37.6).
        float firstOffset = 3 * dotSize + dotSize;
        this.offsetsX = new Float[dotCount];
        this.offsetsY = new Float[dotCount];

        for (int i = 0; i < dotCount; i++) {
            this.offsetsY[i] = Float.valueOf(firstOffset);
            this.offsetsX[i] = Float.valueOf(firstOffset);
        }

        // offsets X
        this.offsetsX[1] = offsetsX[1] + gapNear;
        this.offsetsX[2] = offsetsX[2] + gapFar;
        this.offsetsX[3] = offsetsX[3] + gapNear;

        this.offsetsX[5] = offsetsX[5] - gapNear;
        this.offsetsX[6] = offsetsX[6] - gapFar;
        this.offsetsX[7] = offsetsX[7] - gapNear;


        // offsets Y
        this.offsetsY[0] = offsetsY[0] - gapFar;
        this.offsetsY[1] = offsetsY[1] - gapNear;

        this.offsetsY[3] = offsetsY[3] + gapNear;
        this.offsetsY[4] = offsetsY[4] + gapFar;
        this.offsetsY[5] = offsetsY[5] + gapNear;

        this.offsetsY[7] = offsetsY[7] - gapNear;
    }

    /**
     * The context and attrs arguments are not read here. Calling init again with new values
     * rebuilds every dot, because removeAllViews drops the old ones first.
     */
    protected void init(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int dotSize, int dotColor) {
        this.dotSize = dotSize;
        this.dotColor = dotColor;

        initLayout();

        removeAllViews();
        addDots();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This simplifies to 10 * dotSize and ignores the parent's measure specs. With dotSize 20
        // it gives 200, which holds the rightmost dot spanning 140 to 180.
        int dim = (int) (2.5 * dotSize * 2 + 2.5 * dotSize * 2);
        setMeasuredDimension(dim, dim);
    }
}
