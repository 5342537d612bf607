/*
 * An image view that draws a thin border, a centered play icon for video attachments, and
 * optionally a dimming overlay with centered text. init reads the styled attributes and then
 * configures the three paints from them. onLayout places the icon in the middle. onDraw paints the
 * border, then the icon, then the overlay and text. Each property setter redraws or re-measures
 * only when its value actually changes.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.util.DimenConverter
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import app.ui.res.StyleableIndexes

open class AttachmentView(context: Context, attrs: AttributeSet?, defStyle: Int) : AppCompatImageView(context, attrs, defStyle) {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val textPaint = TextPaint()
    private val overlayPaint = Paint()
    private val strokePaint = Paint()
    private val iconBounds = Rect()
    private val textBounds = Rect()
    private var playIcon: Drawable? = null
    /**
     * Pixel defaults; styled attributes can override textSize, but strokeWidth is set only here.
     */
    private var textSize = DimenConverter.dpToPx(22f)
    private var textColor = Color.WHITE
    private var overlayColor = DEFAULT_OVERLAY_COLOR
    private var strokeColor = DEFAULT_STROKE_COLOR
    private var strokeWidth = DimenConverter.dpToPx(1f)

    /**
     * Drives videoIconVisible from isVideo, with null hiding the icon; the redraw comes from that
     * property's setter.
     */
    var attachment: Attachment? = null
        set(value) {
            if (value != field) {
                field = value
                videoIconVisible = value?.isVideo ?: false
            }
        }

    var videoIconVisible: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /**
     * Re-measures the bounds without invalidating, so the new text shows on the next draw.
     */
    var textMore: String = ""
        set(value) {
            if (value != field) {
                field = value
                measureTextMore()
            }
        }

    var textMoreVisible: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    private fun measureTextMore() {
        // Blank text keeps the old bounds, which onDraw never reads because it skips blank text.
        if (!textMore.isBlank()) {
            textPaint.getTextBounds(textMore, 0, textMore.length, textBounds)
        }
    }

    private fun setupPaints() {
        with(textPaint) {
            isAntiAlias = true
            color = textColor
            textSize = this@AttachmentView.textSize
        }
        with(overlayPaint) {
            isAntiAlias = true
            color = overlayColor
            style = Paint.Style.FILL
        }
        with(strokePaint) {
            isAntiAlias = true
            color = strokeColor
            style = Paint.Style.STROKE
            setStrokeWidth(this@AttachmentView.strokeWidth)
        }

        // Measured again here because init sets textMore before the paint has its configured size,
        // so the first measure used the default paint.
        measureTextMore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The stroke is centered on the view's edges, so half its width falls outside the canvas.
        canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), strokePaint)

        if (videoIconVisible) {
            playIcon?.draw(canvas)
        }
        if (textMoreVisible && !textMore.isBlank()) {
            canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), overlayPaint)

            // x centers using the measured bounds. y shifts the middle by half of ascent plus
            // descent, which is negative: at height 200, ascent -40 and descent 10, y = 100 + 15 =
            // 115.
            val x = (this.width / 2).toFloat() - textBounds.width() / 2
            val y: Float = this.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(textMore, x, y, textPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds are relative to the view: a 48px icon in a view 200px wide gets left 76 and right
        // 124.
        val icon = playIcon ?: return
        val iconWidth = icon.intrinsicWidth
        val iconHeight = icon.intrinsicHeight
        iconBounds.left = ((right - left) / 2) - (iconWidth / 2)
        iconBounds.right = iconBounds.left + iconWidth
        iconBounds.top = ((bottom - top) / 2) - (iconHeight / 2)
        iconBounds.bottom = iconBounds.top + iconHeight

        icon.bounds = iconBounds
    }

    init {
        // Values are read by index position 0 to 5, so they depend on the order of
        // StyleableIndexes.AttachmentView; every read must come before recycle.
        val a = context.obtainStyledAttributes(attrs, StyleableIndexes.AttachmentView)

        // Falls back to the bundled play drawable when the attribute is absent.
        playIcon = a.getDrawable(5)
                ?: ContextCompat.getDrawable(context, R.drawable.ic_play_big)

        textMore = a.getString(3) ?: ""
        textSize = a.getDimension(4, textSize)
        textColor = a.getColor(2, Color.WHITE)
        overlayColor = a.getColor(1, DEFAULT_OVERLAY_COLOR)
        strokeColor = a.getColor(0, DEFAULT_STROKE_COLOR)

        // Recycle.
        a.recycle()

        // The paints copy the field values only here; they are not refreshed if those fields
        // change later.
        setupPaints()
    }

    companion object {
        private val DEFAULT_OVERLAY_COLOR = Color.parseColor("#66000000")
        private val DEFAULT_STROKE_COLOR = Color.parseColor("#80CFCFCE")
    }
}
