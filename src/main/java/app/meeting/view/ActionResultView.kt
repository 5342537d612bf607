/*
 * Declares, on top of BaseView, the calls that show a count, toggle refresh, and show retry or
 * empty states.
 */
package app.meeting.view

import callback.BaseView

interface ActionResultView: BaseView {
    fun showCount(count: Int)
    fun setRefreshEnabled(enabled: Boolean)
    fun showRetryButton()
    fun showEmptyView()
}
