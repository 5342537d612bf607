/*
 * Limits how tall a RelativeLayout may grow, taking the limit from two values that are read from
 * XML attributes or set on the public properties. When maxHeightPercent is above 0, that share of
 * the screen height replaces the dp limit. onMeasure recomputes the limit on every pass and keeps
 * the parent's width spec unchanged.
 */
package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.RelativeLayout
import app.ui.res.StyleableIndexes
import app.util.DimenConverter

class MaxHeightRelativeLayout : RelativeLayout {

    /**
     * Height cap in dp, used only while maxHeightPercent is 0 or less. It is 0 unless the XML
     * attribute or a caller sets it.
     */
    var maxHeightDp: Int = 0

    /**
     * Share of the screen height, so 0.5 on a 1920 px tall screen caps the height at 960 px.
     */
    var maxHeightPercent: Float = 0f

    /**
     * Built from code, this constructor reads no attributes, so both limits stay 0 until they are
     * assigned.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The TypedArray must be recycled, and the finally block does this even when reading a
        // value throws.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIndexes.MaxHeightRelativeLayout, 0, 0)

        try {
            // index 0: max height in dp, index 1: fraction of the screen height
            maxHeightDp = a.getInteger(0, 0)
            maxHeightPercent = a.getFloat(1, 0f)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The dp limit is passed through DimenConverter.dpToPx before being used as a pixel size.
        var maxHeight = DimenConverter.dpToPx(maxHeightDp.toFloat())

        if (maxHeightPercent > 0) {
            // initialize the display metrics
            val dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            // get the height of the screen
            val screenHeight = dm.heightPixels
            maxHeight = screenHeight * maxHeightPercent
        }

        // The parent's heightMeasureSpec is dropped in favour of AT_MOST of the limit. If both
        // limits stay 0, the spec becomes AT_MOST 0.
        val widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, widthMeasureSpec2)
    }
}
