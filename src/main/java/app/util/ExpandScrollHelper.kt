/*
 * Checks, shortly after an expandable section is toggled, whether the section's bottom now sits
 * below the usable screen. If it does, it announces how far to scroll through an
 * ExpandAtBottomEvent on the default EventBus. scheduleScroll defers the check by 200 ms.
 * scrollIfNeeded then compares on-screen positions and caps the amount.
 */
package app.util

import android.app.Activity
import android.os.Handler
import android.view.View
import events.ExpandAtBottomEvent
import org.greenrobot.eventbus.EventBus
import net.cachapa.expandablelayout.ExpandableLayout

object ExpandScrollHelper {

    fun scheduleScroll(
        activity: Activity,
        parent: View,
        header: View,
        expand: ExpandableLayout
    ) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler().postDelayed({
            scrollIfNeeded(expand, parent, header, activity)
        }, 200)
    }

    /**
     * scheduleScroll passes its parent as scrollView and its header as parentView.
     */
    private fun scrollIfNeeded(
        expandableLayout: ExpandableLayout,
        scrollView: View,
        parentView: View,
        activity: Activity
    ) {
        if (expandableLayout.isExpanded) {
            val scrollLocation = IntArray(2)
            scrollView.getLocationOnScreen(scrollLocation)
            val parentLocation = IntArray(2)
            parentView.getLocationOnScreen(parentLocation)
            val expandableLayoutLocation = IntArray(2)
            expandableLayout.getLocationOnScreen(expandableLayoutLocation)
            val scrollY = expandableLayoutLocation[1] + expandableLayout.height - parentView.height
            val offset = DimenConverter.dpToPx(8f).toInt()
            val lowestY = DimenConverter.getScreenHeight() - DimenConverter.getNavigationBarHeight(activity)
            if (scrollY > lowestY) {
                val remainScroll = scrollY - lowestY
                // Example: with a header top of 300, a scroll view top of 100 and an offset of 24
                // px, allowScroll is 176. If scrollY is 2000 and lowestY is 1900, remainScroll is
                // 100, which is below the cap and is posted as is.
                val allowScroll = parentLocation[1] - scrollLocation[1] - offset
                if (remainScroll > allowScroll) {
                    val event = ExpandAtBottomEvent(allowScroll)
                    // The post is skipped when nothing subscribes to this event type.
                    if (EventBus.getDefault().hasSubscriberForEvent(ExpandAtBottomEvent::class.java)) {
                        EventBus.getDefault().post(event)
                    }
                } else {
                    val event = ExpandAtBottomEvent(remainScroll)
                    if (EventBus.getDefault().hasSubscriberForEvent(ExpandAtBottomEvent::class.java)) {
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }
}
