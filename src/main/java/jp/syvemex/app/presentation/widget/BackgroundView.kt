/*
 * A plain view whose look comes entirely from its background drawable, which it drives through a
 * checked state and a level and uses for sizing. The checked flag is reported through
 * onCreateDrawableState and also pushed straight onto the background in setChecked. onMeasure uses
 * the background's intrinsic or minimum size on every axis whose spec is not EXACTLY.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

class BackgroundView : View, Checkable {
    /**
     * Shared state arrays; assigning the empty one clears the checked state on the drawable.
     */
    private val checkedState = intArrayOf(android.R.attr.state_checked)
    private val uncheckedState = intArrayOf()
    private var checked = false

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot for the checked state merged below
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState
    }

    fun setBackgroundLevel(level: Int) {
        // mutate keeps the level change from reaching other views that share the drawable's state;
        // invalidateSelf runs only when setLevel reports a visual change.
        val back = background ?: return
        back.mutate()
        if (back.setLevel(level)) {
            back.invalidateSelf()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With no background, the size set by super.onMeasure stands.
        val back = background ?: return

        // Drawables without an intrinsic size report -1, so the minimum size is used instead.
        val intrinsicWidth = back.intrinsicWidth.let { if (it < 0) back.minimumWidth else it }
        val intrinsicHeight = back.intrinsicHeight.let { if (it < 0) back.minimumHeight else it }

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Only non-EXACTLY axes are replaced, and without honoring AT_MOST caps: width EXACTLY 300
        // with a 40px drawable gives 300 x 40 even if the height limit is 20.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // Width and height are explicit.
            } else {
                setMeasuredDimension(widthSize, intrinsicHeight)
            }
        } else if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(intrinsicWidth, heightSize)
        } else {
            setMeasuredDimension(intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * The state is set on the background directly; without a background only the field changes.
     */
    override fun setChecked(value: Boolean) {
        if (value != checked) {
            checked = value
            val back = background ?: return
            back.state = if (checked) checkedState else uncheckedState
        }
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
