/*
 * A NestedScrollView subclass whose constructors chain to the three-argument form with null
 * attributes and a zero default style, and which carries a public list of ints,
 * listInterceptTouchId, that starts empty.
 */
package jp.syvemex.app.presentation.widget.meeting

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class ScrollViewCompare : NestedScrollView {

    val listInterceptTouchId = arrayListOf<Int>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
}
