package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.util.DimenConverter

/**
 * A tab that draws either a centred icon or a centred title, with a divider along the top and an
 * optional one at the end.
 */
class StampTab(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        private val DEFAULT_TITLE_SIZE: Float
        private val DEFAULT_MAX_WIDTH: Int
        private val DEFAULT_PADDING: Int
        private val DEFAULT_DIVIDER_THICK: Float

        /**
         * Each size is converted once through DimenConverter.calc when the class loads, not per
         * instance.
         */
        init {
            DEFAULT_TITLE_SIZE = DimenConverter.calc(14f)
            DEFAULT_MAX_WIDTH = DimenConverter.calc(80f).toInt()
            DEFAULT_PADDING = DimenConverter.calc(10f).toInt()
            DEFAULT_DIVIDER_THICK = DimenConverter.calc(1f)
        }
    }

    /**
     * Padding left and right of the icon or title text.
     */

    var padding: Int
        get() = tabPadding
        set(padding) {
            this.tabPadding = padding
        }

    var drawIcon: Boolean = false

    /**
     * The title displayed in the tab.
     */
    var title: String? = null
        set(value) {
            // The width is re-measured and the tab redrawn only when the title really changes.
            if (title != value) {
                field = value
                measureTitle()
                invalidate()
            }
        }
    var textWidth: Float = 0.toFloat()
    /**
     * The color of the title text.
     */
    var titleColor: Int = 0
    /**
     * The color of the title text when the tab is selected.
     */
    var titleSelectedColor: Int = 0
    private val textPaint = TextPaint()

    var titleSize: Float = 0.toFloat()
        set(value) {
            field = value
            textPaint.textSize = value
            if (title != null) {
                measureTitle()
            }
        }
    private var tabPadding: Int = 0
    /**
     * Drawable to be drawn on the tab.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // Bounds depend on the current view size. Before layout that size is zero, so onLayout
            // recomputes them.
            updateIconBounds()
            invalidate()
        }
    /**
     * The color of the icon when the tab is selected.
     */
    var iconSelectedColor: Int = 0
    /**
     * The default color of the icon (when not selected).
     */
    var iconDefaultColor: Int = 0
    /**
     * Color of the divider strip between tabs.
     */
    var dividerColor: Int = 0
        set(value) {
            field = value
            dividerPaint.color = value
        }
    /**
     * Draw the divider strip at the end of the view.
     */
    var drawDividerEnd: Boolean = false
    /**
     * Maximum width of the tab, in pixels.
     */
    var maxWidth: Int = 0
    private val iconBounds = Rect()
    private val dividerPaint = Paint()
    /**
     * Thickness of the divider strip in pixels.
     */
    var dividerThick: Float = DEFAULT_DIVIDER_THICK
        set(value) {
            field = value
            dividerPaint.strokeWidth = value
        }
    /**
     * Indicates whether the tab is currently selected.
     */
    private var selected: Boolean = false

    init {
        padding = DEFAULT_PADDING
        maxWidth = DEFAULT_MAX_WIDTH
        titleSize = DEFAULT_TITLE_SIZE
        drawDividerEnd = true
        dividerThick = DEFAULT_DIVIDER_THICK
    }

    private fun updateIconBounds() {
        if (icon != null) {
            // Centres the icon. For example, width 100 with intrinsic width 24 gives left 38 and
            // right 62.
            val bL = (width - icon!!.intrinsicWidth) / 2
            val bT = (height - icon!!.intrinsicHeight) / 2
            val bR = bL + icon!!.intrinsicWidth
            val bB = bT + icon!!.intrinsicHeight
            iconBounds.set(bL, bT, bR, bB)
            icon!!.bounds = iconBounds
        }
    }

    private fun measureTitle() {
        // textWidth drives both the measured width in onMeasure and the horizontal centring in
        // onDraw.
        textWidth = textPaint.measureText(title)
    }

    override fun onDraw(canvas: Canvas) {
        if (drawIcon) {
            // Draw the icon
            if (icon != null) {
                if (selected) {
                    // SRC_ATOP tints only the icon's opaque pixels and keeps its transparency.
                    icon!!.setColorFilter(iconSelectedColor, PorterDuff.Mode.SRC_ATOP)
                } else {
                    icon!!.setColorFilter(iconDefaultColor, PorterDuff.Mode.SRC_ATOP)
                }
                icon!!.draw(canvas)
            }
        } else {
            // Draw the title
            val x = (width - textWidth) / 2
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs.
            // For example, height 40, ascent -11 and descent 3 give a baseline of 24.
            val y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            if (selected) {
                textPaint.color = titleSelectedColor
            } else {
                textPaint.color = titleColor
            }
            // When drawIcon is false, title must be non-null or this line throws.
            canvas.drawText(title!!, x, y, textPaint)
        }

        // Draw the divider strip along the top
        canvas.drawLine(0f, dividerThick / 2, width.toFloat(), dividerThick / 2, dividerPaint)

        // Draw the divider at the end
        if (drawDividerEnd) {
            // The end divider is inset by one thickness from the right and by five from the top
            // and bottom. For example, thickness 3 and height 60 draw from 15 to 45.
            val xPos = width.toFloat() - dividerThick
            val yTopPos = 5 * dividerThick
            val yBottomPos = height - 5 * dividerThick
            canvas.drawLine(xPos, yTopPos, xPos, yBottomPos, dividerPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Icon bounds are recomputed only when the size or position changed.
        if (changed) {
            updateIconBounds()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is whatever the parent spec offers. Width is padding on both sides plus the icon
        // or title width, e.g. padding 10 and text 53.6 give 73.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (drawIcon) {
            val width = tabPadding * 2 + (if (icon == null) 0 else icon!!.intrinsicWidth)
            setMeasuredDimension(width, height)
        } else {
            val width = (tabPadding * 2 + textWidth).toInt()
            setMeasuredDimension(width, height)
        }
    }

    /**
     * Changes the state of the tab. Sets the `selected` state and
     * redraws the tab.
     * @param selected Whether the tab is selected.
     */
    fun setSelectedTab(selected: Boolean) {
        // Redraws only when the selected state actually changes.
        if (this.selected != selected) {
            this.selected = selected
            invalidate()
        }
    }

}
