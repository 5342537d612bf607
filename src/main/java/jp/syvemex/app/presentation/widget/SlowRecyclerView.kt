/*
 * A RecyclerView that scales vertical fling velocity to three quarters and leaves horizontal
 * velocity unchanged.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SlowRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // toInt truncates toward zero, so 1001 becomes 750.
        return super.fling(velocityX, (velocityY * 0.75).toInt())
    }
}
