/*
 * Shows text in an AppCompatTextView with a tinted drawable, loaded from an XML resource, drawn in
 * place of a dash character through an ImageSpan. One method inserts the dash just before a given
 * substring and the other puts it at the start. Both size the icon from lineHeight and log any
 * exception instead of throwing, which leaves the earlier text in place.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import logging.Logger

class TextViewWithIcon : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
    }

    fun setTextWithIconAfter(text: CharSequence?, beforeText: String, resourceId: Int, tintColorResId: Int) {
        if(text == null) return

        // If beforeText is not found, position is -1; the building below then throws and the
        // catch leaves the text unchanged.
        val position = text.indexOf(beforeText)

        try {
            // Inserts " - " before beforeText; the dash is later replaced by the icon
            val new_text = "${text.dropLast(text.length - position)} - ${text.drop(position)}"

            val parser = getResources().getXml(resourceId)
            val drawable: Drawable = Drawable.createFromXml(getResources(), parser)
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, tintColorResId))

            // The bounds depend on lineHeight, so they follow the text size; lineHeight 40 gives
            // an icon 38 wide and 36 high, shifted 2px down.
            drawable.setBounds(0, 2, lineHeight-2, lineHeight-2)
            val span: ImageSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER) else ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            val spannableStr = SpannableString(new_text)
            // The span covers only the dash character, so the icon is drawn instead of that glyph.
            spannableStr.setSpan(span, position + 1, position+2, 0)
            setText(spannableStr, BufferType.SPANNABLE)
        }catch (ex: Exception){
            Logger.error("Exception: $ex")
        }
    }

    fun setTextWithDashIcon(text: CharSequence?, resourceId: Int, tintColorResId: Int) {
        try {
            val parser = getResources().getXml(resourceId)
            val drawable: Drawable = Drawable.createFromXml(getResources(), parser)
            val wrapped = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, tintColorResId))

            drawable.setBounds(0, 2, lineHeight-2, lineHeight-2)
            val span: ImageSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER) else ImageSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
            val new_text = "- $text"

            val spannableStr = SpannableString(new_text)
            // The "- " prefix puts the dash at index 0, so the span covers [0, 1).
            spannableStr.setSpan(span, 0, 1, 0)
            setText(spannableStr, BufferType.SPANNABLE)
        }catch (ex: Exception){
            Logger.error("Exception: $ex")
        }
    }

}
