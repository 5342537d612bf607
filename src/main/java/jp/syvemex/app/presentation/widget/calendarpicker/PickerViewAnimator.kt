/*
 * Measures the animator in two passes so that children sized match_parent fill the final size. The
 * first pass measures every counted child, grows the size only from the dimensions that do not
 * match the parent, and collects match_parent children in matchParentChildren. After padding,
 * minimums and the foreground are applied, setMeasuredDimension fixes this view's size. The second
 * pass then re-measures the collected children against that size.
 */
package jp.syvemex.app.presentation.widget.calendarpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator

class PickerViewAnimator : ViewAnimator {
    /**
     * Used only inside onMeasure and emptied at its end; the capacity of 1 is a starting size, not
     * a limit.
     */
    private val matchParentChildren = ArrayList<View>(1)

    constructor(
        paramContext: Context,
        paramAttributeSet: AttributeSet?
    ) : super(paramContext, paramAttributeSet)

    constructor(paramContext: Context) : super(paramContext)

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When both modes equal the compared constant, no child is collected and no child adds to
        // maxWidth, maxHeight or childState, so the size comes only from padding, minimums and the
        // specs.
        val measureMatchParentChildren = View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824 ||
                View.MeasureSpec.getMode(heightMeasureSpec) != 1073741824

        var maxHeight = 0
        var maxWidth = 0
        var childState = 0

        val childCount = this.childCount
        for (i in 0..<childCount) {
            val child = this.getChildAt(i)
            // GONE children are measured and counted only when measureAllChildren is true.
            if (this.measureAllChildren || child.visibility != GONE) {
                // Kotlin's as throws ClassCastException if a child's params are not this
                // LayoutParams type.
                val lp = child.layoutParams as LayoutParams
                val matchWidth = lp.width == LayoutParams.MATCH_PARENT
                val matchHeight = lp.height == LayoutParams.MATCH_PARENT

                if (measureMatchParentChildren && (matchWidth || matchHeight)) {
                    this.matchParentChildren.add(child)
                }
                this.measureChildWithMargins(
                    child,
                    widthMeasureSpec,
                    0,
                    heightMeasureSpec,
                    0
                )

                // Only children that do not match the parent contribute to the size and state.
                var measuredState = 0
                if (measureMatchParentChildren && !matchWidth) {
                    maxWidth =
                        maxOf(maxWidth, child.measuredWidth + lp.leftMargin + lp.rightMargin)
                    // Keeps only the bits above the low 24 of the combined width-and-state value,
                    // dropping the width itself.
                    measuredState = child.measuredWidthAndState and 0xffffff.inv()
                }

                if (measureMatchParentChildren && !matchHeight) {
                    maxHeight =
                        maxOf(maxHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)

                    measuredState =
                        measuredState or (child.measuredHeightAndState shr 16 and 0xff.inv())
                }
                childState = View.combineMeasuredStates(childState, measuredState)
            }
        }
        maxWidth += (paddingLeft + paddingRight)

        maxHeight += (this.paddingTop + this.paddingBottom)

        // Minimums are applied after padding, so they bound the padded size.
        maxHeight = maxOf(maxHeight, this.suggestedMinimumHeight)

        maxWidth = maxOf(maxWidth, this.suggestedMinimumWidth)

        val drawable = this.foreground
        if (drawable != null) {
            maxHeight = maxOf(maxHeight, drawable.minimumHeight)
            maxWidth = maxOf(maxWidth, drawable.minimumWidth)
        }
        this.setMeasuredDimension(
            View.resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            View.resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl 16)
        )

        // Re-measure match_parent children now that this view's size is known.
        val count = this.matchParentChildren.size
        for (i in 0..<count) {
            val child =
                this.matchParentChildren[i]
            val lp = child.layoutParams as MarginLayoutParams
            // Example: measuredWidth 400, padding 16 and 16, margins 8 and 8 give an exact width
            // of 400 - 32 - 16 = 352.
            val childWidthMeasureSpec: Int = if ((lp.width == LayoutParams.MATCH_PARENT)) {
                val width =
                    (this.measuredWidth - paddingLeft - paddingRight - lp.leftMargin - lp.rightMargin)
                MeasureSpec.makeMeasureSpec(
                    width,
                    MeasureSpec.EXACTLY
                )
            } else {
                // A dimension that is not match_parent is measured again from the parent's
                // original spec, less padding and margins.
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin,
                    lp.width
                )
            }
            val childHeightMeasureSpec: Int

            if (lp.height == LayoutParams.MATCH_PARENT) {
                val height =
                    (this.measuredHeight - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin)
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    height,
                    MeasureSpec.EXACTLY
                )
            } else {
                childHeightMeasureSpec = getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin,
                    lp.height
                )
            }

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        // Clearing here lets the next onMeasure start with an empty list and keeps no child
        // references between passes.
        this.matchParentChildren.clear()
    }
}
