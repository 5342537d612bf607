/*
 * Abstract horizontal LinearLayout that centres a row of dotCount CircleViews, each wrapped in a
 * centred container. A subclass calls init, which stores the size, count and colour, then
 * configures the layout and rebuilds the dots. Until init runs, the view has no children.
 */
package jp.syvemex.app.presentation.widget.dotloading.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppEnvironment;

public abstract class BaseLinearLoading extends LinearLayout {
    private int dotSize = 20;
    private int dotCount = 3;
    private int dotColor = AppEnvironment.defaultColor;

    public BaseLinearLoading(@NonNull Context context) {
        super(context);
    }

    public BaseLinearLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLinearLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A single LayoutParams instance is passed to every container. Each dot is 2 * dotSize wide
     * with dotSize / 2 margin on every side, so with dotSize 20 neighbouring dots are 40 px wide
     * and 20 px apart.
     */
    private void addDots() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        for (int i = 0; i < dotCount; i++) {
            CircleView cView =
                    new CircleView(getContext(), dotSize,
                            dotColor,
                            true);
            LinearLayout container = new LinearLayout(getContext());
            lp.setMargins(dotSize/2, dotSize/2, dotSize/2, dotSize/2);
            container.setGravity(Gravity.CENTER);
            container.addView(cView);
            addView(container, lp);
        }
    }

    /**
     * The layout params set here fill the parent in both directions and replace whatever params
     * the view had before.
     */
    private void configure() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        );
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * A dotCount of zero or less adds no dots. Repeated calls rebuild the row, because
     * removeAllViews runs before addDots.
     */
    protected void init(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int dotSize, int dotCount, int dotColor) {
        this.dotSize = dotSize;
        this.dotCount = dotCount;
        this.dotColor = dotColor;

        configure();

        removeAllViews();
        addDots();
    }

}
