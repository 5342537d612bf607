/*
 * Sizes an AttachmentView to the full width its parent offers, with a height scaled to keep the
 * drawable's proportions; with no drawable it takes both spec sizes as they are.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet

class AspectRatioAttachmentView : AttachmentView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable != null) {
            // Height follows the drawable's aspect ratio at the given width
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Integer math, multiplying first: a 400x300 drawable at width 1080 gives 300 * 1080 /
            // 400 = 810.
            setMeasuredDimension(maxWidth, drawable.intrinsicHeight * maxWidth / drawable.intrinsicWidth)
        } else setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }
}
