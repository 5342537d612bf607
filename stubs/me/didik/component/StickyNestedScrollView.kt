// Stand-in for the StickyNestedScrollView widget (com.github.didikk:sticky-nestedscrollview, served
// only from JitPack, which this project cannot reach): a NestedScrollView whose descendants tagged
// "sticky" stay pinned at its top edge once scrolled past, until their own parent scrolls away.
package me.didik.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

class StickyNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pinStickyViews(t)
    }

    private fun pinStickyViews(scrollY: Int) {
        val content = getChildAt(0) as? ViewGroup ?: return
        collectSticky(content).forEach { view ->
            val top = topWithin(view, content)
            val parent = view.parent as? View
            // Pinned while its top has scrolled out, but never below the end of its own parent.
            val limit = if (parent != null && parent !== content) {
                topWithin(parent, content) + parent.height - view.height
            } else {
                Int.MAX_VALUE
            }
            view.translationY = if (scrollY > top) (minOf(scrollY, limit) - top).toFloat().coerceAtLeast(0f) else 0f
        }
    }

    private fun collectSticky(group: ViewGroup): List<View> {
        val found = mutableListOf<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.tag?.toString()?.contains("sticky") == true) found.add(child)
            if (child is ViewGroup) found.addAll(collectSticky(child))
        }
        return found
    }

    private fun topWithin(view: View, ancestor: View): Int {
        var top = 0
        var current: View? = view
        while (current != null && current !== ancestor) {
            top += current.top
            current = current.parent as? View
        }
        return top
    }
}
