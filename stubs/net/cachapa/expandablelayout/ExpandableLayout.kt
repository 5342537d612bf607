// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, a layout that folds its content away; not served on
// Maven Central): a FrameLayout that measures to no height while collapsed and to its content while expanded,
// expanded at first where its layout says app:el_expanded="true", as the library's. The fold animation is not rebuilt.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isExpanded: Boolean = attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "el_expanded", false) == true
        set(value) {
            field = value
            requestLayout()
        }

    fun expand() {
        isExpanded = true
    }

    fun collapse() {
        isExpanded = false
    }

    /** The fold is not animated here, so [animate] changes nothing. */
    fun expand(animate: Boolean) = expand()

    fun collapse(animate: Boolean) = collapse()

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        isExpanded = expanded
    }

    fun toggle() {
        isExpanded = !isExpanded
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isExpanded) setMeasuredDimension(measuredWidth, 0)
    }
}
