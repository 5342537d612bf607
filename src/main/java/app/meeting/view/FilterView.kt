/*
 * Declares a single call that passes NotificationCounts to a BaseView implementer for display.
 */
package app.meeting.view

import callback.BaseView
import app.meeting.model.NotificationCounts

interface FilterView: BaseView {
    fun showFilter(notificationCounts: NotificationCounts)
}
