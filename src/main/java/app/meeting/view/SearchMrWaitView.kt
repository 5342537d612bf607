/*
 * Declares the two callbacks SearchMrWaitPresenter invokes, one after restoring a condition and
 * one after applying an industry pick.
 */
package app.meeting.view

import callback.BaseView

interface SearchMrWaitView: BaseView {
    fun showConditionRestored()
    fun showIndustryResult()
}
