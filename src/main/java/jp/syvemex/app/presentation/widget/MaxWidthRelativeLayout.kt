/*
 * Limits how wide a RelativeLayout may grow, with a dp limit and a screen-width share that are
 * read from attributes or set on the public properties. A share above 0 takes priority over the dp
 * value. onMeasure works out the limit on each pass, and the height spec passes through untouched.
 */
package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.RelativeLayout
import app.ui.res.StyleableIndexes
import app.util.DimenConverter

class MaxWidthRelativeLayout : RelativeLayout {

    /**
     * Width cap in dp, used only while maxWidthPercent is not above 0.
     */
    var maxWidthDp: Int = 0

    /**
     * Share of the screen width, so 0.8 on a 1080 px wide screen gives an 864 px cap.
     */
    var maxWidthPercent: Float = 0f

    /**
     * No attributes are read here, so both limits start at 0.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The attributes are read from StyleableIndexes.MaxWidthLayout. The finally block below
        // recycles the array even if a read fails.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIndexes.MaxWidthLayout, 0, 0)

        try {
            // index 0: max width in dp, index 1: fraction of the screen width
            maxWidthDp = a.getInteger(0, 0)
            maxWidthPercent = a.getFloat(1, 0f)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = DimenConverter.dpToPx(maxWidthDp.toFloat())

        if (maxWidthPercent > 0) {
            // initialize the display metrics
            val dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            // get the width of the screen
            val screenWidth = dm.widthPixels
            maxWidth = screenWidth * maxWidthPercent
        }

        // Truncating to Int drops the fraction, so 864.9 px becomes 864. With both limits at 0,
        // the width spec is AT_MOST 0.
        val widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(maxWidth.toInt(), MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec)
    }
}
