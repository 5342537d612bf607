/*
 * A BottomSheetBehavior that keeps the sheet from being moved by the user. It never intercepts
 * touches, claims touch events without passing them to the base class, and ignores nested scrolls
 * and flings from content inside the sheet. State changes made in code still go through the base
 * behavior, since only input callbacks are overridden.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class NonDraggingBottomSheet<B : View> : BottomSheetBehavior<B> {

    /**
     * The attribute constructor is the one used when the behavior is named in a layout's
     * app:layout_behavior attribute.
     */
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @Suppress("unused")
    constructor() : super()

    override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: B,
            event: MotionEvent
    ): Boolean {
        return false
    }

    /**
     * Returning true without calling super consumes the event, so the base drag handling never
     * sees it.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: B, event: MotionEvent): Boolean {
        return true
    }

    override fun onNestedFling(
            coordinatorLayout: CoordinatorLayout,
            child: B,
            target: View,
            velocityX: Float,
            velocityY: Float,
            consumed: Boolean
    ): Boolean {
        // Returning false from both fling callbacks leaves the fling to the scrolling child.
        return false
    }

    override fun onNestedPreFling(
            coordinatorLayout: CoordinatorLayout,
            child: B,
            target: View,
            velocityX: Float,
            velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Leaving consumed untouched gives all scroll distance back to the nested scrolling child, so
     * the sheet never moves.
     */
    override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: B,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray
    ) {
    }

    override fun onNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: B,
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int
    ) {
    }

    override fun onNestedScrollAccepted(
            coordinatorLayout: CoordinatorLayout,
            child: B,
            directTargetChild: View,
            target: View,
            axes: Int
    ) {
    }
}
