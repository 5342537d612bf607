/*
 * Builds a settings row in code: init reads the styled attributes, then adds an icon view and a
 * label that fills the remaining width, so any children from a layout come after them. onDraw adds
 * an optional bottom line, and setEnabled passes the enabled state on to both children.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.res.StyleableIndexes

/**
 * A row button of the settings menus: an icon (sb_src) and a label (sb_text), with an optional
 * line along its bottom (sb_lineBottom*), attrs of StyleableIndexes.SettingButton.
 */
open class SettingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val textView = TextView(context)
    private val linePaint = Paint()
    private var lineVisible = false
    private var lineMargin = 0f

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // A ViewGroup skips onDraw by default when it has no background; without this the bottom
        // line would never be drawn.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, StyleableIndexes.SettingButton, defStyleAttr, 0)
        val src = a.getResourceId(StyleableIndexes.SettingButton_sb_src, 0)
        val srcPadding = a.getDimensionPixelSize(StyleableIndexes.SettingButton_sb_srcPadding, 0)
        textView.text = a.getText(StyleableIndexes.SettingButton_sb_text)
        textView.setTextColor(a.getColor(StyleableIndexes.SettingButton_sb_textColor, Color.DKGRAY))
        // Only a given size is applied; getDimension returns pixels, hence COMPLEX_UNIT_PX.
        if (a.hasValue(StyleableIndexes.SettingButton_sb_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(StyleableIndexes.SettingButton_sb_textSize, textView.textSize))
        }
        lineVisible = a.getBoolean(StyleableIndexes.SettingButton_sb_lineBottomVisible, false)
        lineMargin = a.getDimension(StyleableIndexes.SettingButton_sb_lineBottomMargin, 0f)
        linePaint.color = a.getColor(StyleableIndexes.SettingButton_sb_lineBottomColor, Color.LTGRAY)
        linePaint.strokeWidth = a.getDimension(StyleableIndexes.SettingButton_sb_lineBottomWidth, 1f)
        a.recycle()
        // A resource id of 0 means sb_src was absent; the icon is then GONE and takes no room.
        if (src != 0) iconView.setImageResource(src) else iconView.visibility = GONE
        iconView.setPadding(srcPadding, srcPadding, srcPadding, srcPadding)
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 gives the label all the width the icon leaves.
        addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        iconView.isEnabled = enabled
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lineVisible) {
            // The stroke is centred on y, so lifting it by half its width keeps it inside the
            // view: height 100 and width 2 give y = 99, covering rows 98 to 100.
            val y = height - linePaint.strokeWidth / 2f
            canvas.drawLine(lineMargin, y, width.toFloat(), y, linePaint)
        }
    }
}
