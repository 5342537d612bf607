/*
 * Draws a bold label, optionally preceded by a drawable, directly on its canvas. XML attributes
 * fill the properties in the three-argument constructor, then initPaint sets up textPaint. The
 * setters keep textPaint in step and invalidate, and onDraw re-measures the text and centers the
 * drawable-plus-text group.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.res.StyleableIndexes

class GroupActionButton : View {

  /**
   * Setting text invalidates; onDraw measures the text it draws.
   */
  var text: String = ""
    set(value) {
      field = value
      invalidate()
    }

  @get:ColorInt
  var textColor: Int = DEFAULT_TEXT_COLOR
    set(value) {
      if (field != value) {
        field = value
        textPaint.color = value
        invalidate()
      }
    }

  /**
   * The new size is applied to textPaint before re-measuring, so textBounds matches it.
   */
  var textSize: Float = DEFAULT_TEXT_SIZE
    set(value) {
      if (field != value) {
        field = value
        textPaint.textSize = value
        measureText(text)
        invalidate()
      }
    }

  private var drawable: Drawable? = null

  var drawablePadding: Float = 0f
    set(value) {
      if (field != value) {
        field = value
        invalidate()
      }
    }
  /**
   * Any value other than "left" behaves as centered.
   */
  private var alignment: String? = null

  private var textPaint: TextPaint = TextPaint()
  private var textBounds: Rect = Rect()

  companion object {
    private val  DEFAULT_TEXT_COLOR = Color.parseColor("#625F5A")
    private const val DEFAULT_TEXT_SIZE = 13f
    private  const val ALIGN_CENTER = "center"
    private  const val ALIGN_LEFT = "left"
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    alignment = ALIGN_CENTER

    // Attributes are read by position in StyleableIndexes.GroupActionButton: 0 alignment, 1
    // drawable, 2 drawable padding, 3 text, 4 text color, 5 text size. Each falls back to the
    // current property value.
    val styleable = context.obtainStyledAttributes(attrs, StyleableIndexes.GroupActionButton)

    text = styleable.getString(3) ?: ""
    textSize = styleable.getDimension(5, textSize)
    textColor = styleable.getColor(4, textColor)
    drawable = styleable.getDrawable(1)
    drawablePadding = styleable.getDimension(2, drawablePadding)
    alignment = styleable.getString(0) ?: ALIGN_CENTER


    styleable.recycle()
    // Runs after the setters, so anti-aliasing, the bold typeface and the fill-and-stroke style
    // are added on top of the color and size they already set.
    initPaint()
  }

  private fun measureText(text: String) {
    textPaint.getTextBounds(text, 0, text.length, textBounds)
  }

  /**
   * Initialise paint
   */
  private fun initPaint() {
    textPaint.isAntiAlias = true
    textPaint.style = Paint.Style.FILL_AND_STROKE
    textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    textPaint.color = textColor
    textPaint.textSize = textSize
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    measureText(text)
    val drawable = drawable
    if (this.drawable == null) {
      val x = (width / 2 - textBounds.width() / 2).toFloat()
      // The baseline sits at half the height minus half of descent plus ascent: height 100, ascent
      // -12 and descent 3 give y 54.5.
      val y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
      canvas.drawText(text, x, y, textPaint)
      return
    }

    // Centers drawable, padding and text as one group: width 300, drawable 48, padding 8 and text
    // 100 give a group 156 wide starting at x 72, so the text starts at 128.
    val x = ((width / 2).toFloat() - (drawable!!.intrinsicWidth
        + drawablePadding + textBounds.width()) / 2).toInt()

    val y = (height / 2) - drawable.intrinsicHeight / 2
    // Left alignment pins only the drawable to the left edge; the text still follows it after
    // drawablePadding.
    val drawableLeft = if (alignment == ALIGN_LEFT) 0 else x
    drawable.setBounds(drawableLeft, y, drawableLeft + drawable.intrinsicWidth,
        y + drawable.intrinsicHeight)
    drawable.draw(canvas)

    val textX = (drawableLeft + drawable.intrinsicWidth + drawablePadding).toFloat()
    val textY = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
    canvas.drawText(text, textX, textY, textPaint)
  }

  fun setImageResource(@DrawableRes resId: Int) {
    drawable = ContextCompat.getDrawable(context, resId)
    invalidate()
  }
}
