/*
 * Shows text cut to maxLength characters, followed by "... " and a coloured, clickable label made
 * by one ClickableSpan. Each setting's setter stores its value and then re-renders the stored text
 * through setExpandableText. Clicking the label either passes the view to onClickSeeMoreListener
 * or, when none is set, expands the text in place.
 */
package jp.syvemex.app.presentation.widget.expandabletextview

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.res.StyleableIndexes
import app.zalrerel.SpanClickMovementMethod

class ExpandableTextView : TextView {
    /**
     * Called with this view when the label is clicked; while it is null, a click turns showSeeMore
     * off instead.
     */
    var onClickSeeMoreListener: Function1<ExpandableTextView, Unit>? = null

    var showSeeMore = true
        set(value) {
            field = value
            setExpandableText(expandableText)
        }

    var maxLength: Int = 200
        set(value) {
            field = value
            setExpandableText(expandableText)
        }

    @ColorInt
    var colorTextSeeMore: Int = Color.GRAY
        set(value) {
            field = value
            setExpandableText(expandableText)
        }
    var textSeeMore: String = "See more"
        set(value) {
            field = value
            setExpandableText(expandableText)
        }
    /**
     * The last full text passed in, never null, so that setters can re-render it.
     */
    private var expandableText: String = ""

    @JvmOverloads
    constructor(context: Context) : super(context) {
        initView()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read by position: 0 is the colour, 1 is maxLength and 2 is the label
        // text; a missing one keeps the default above.
        context.obtainStyledAttributes(attrs, StyleableIndexes.ExpandableTextView).run {
            colorTextSeeMore = getColor(0, colorTextSeeMore)
            maxLength = getInteger(1, maxLength)
            textSeeMore = getString(2) ?: textSeeMore
            recycle()
        }

        // Checked only here, after the XML values have been applied.
        if (maxLength == 0) throw IllegalArgumentException("The max length must be greater than zero")
        initView()
    }

    private fun initView() {
        // Config text see more
        val zalreRelMethod = SpanClickMovementMethod()
        // TextView marks itself clickable when it is given a movement method, so the flags are
        // reset after this line; the movement method is what sends taps to the span.
        movementMethod = zalreRelMethod
        isClickable = false
        isLongClickable = false
    }


    private fun getSpannableText(): SpannableString {
        val strings = expandableText
        // Only reached when the text is longer than maxLength. For example, with maxLength 200 and
        // 250 characters, 200 are kept, then "... " and the 8-character label give 212 characters,
        // and the span covers 204 to 212.
        val hideStrings = strings.substring(0, maxLength)
        val stringSeeMore = StringBuilder(hideStrings).append("... ").append(textSeeMore).toString()

        val spannableString = SpannableString(stringSeeMore)
        spannableString.setSpan(
            seeMoreSpan, stringSeeMore.length - textSeeMore.length, stringSeeMore.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private val seeMoreSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (onClickSeeMoreListener == null) {
                // Going through the setter re-renders the text, and the length check then shows it
                // in full.
                showSeeMore = false
            } else {
                onClickSeeMoreListener?.invoke(this@ExpandableTextView)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = colorTextSeeMore
            ds.isUnderlineText = false
        }
    }

    fun setExpandableText(expandableText: String?) {
        this.expandableText = expandableText ?: ""
        when {
            this.expandableText.length > maxLength && showSeeMore -> {
                val spannableText = getSpannableText()
                text = spannableText
            }
            else -> {
                text = this.expandableText
            }
        }
    }

    fun setExpandableText(stringId: Int) {
        this.expandableText = context.getString(stringId)
        when {
            this.expandableText.length > maxLength && showSeeMore -> {
                val spannableText = getSpannableText()
                text = spannableText
            }
            else -> {
                text = this.expandableText
            }
        }
    }

    companion object
}
