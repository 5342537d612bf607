/*
 * Linear layout manager that smooth-scrolls to a position with an extra offset, handing both to a
 * TopOffsetSmoothScroller.
 */
package jp.syvemex.app.presentation.widget.scrollview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drugsearch.scroll.TopOffsetSmoothScroller

class CustomSmoothLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    fun scrollToPositionSmoothly(recyclerView: RecyclerView?, position: Int, offset: Int) {

        recyclerView ?: return

        val context = recyclerView.context ?: return

        val smoothScroller = TopOffsetSmoothScroller(context, offset)
        smoothScroller.targetPosition = position
        // The scroller runs on this layout manager; the passed view only supplies the context.
        startSmoothScroll(smoothScroller)
    }

}
