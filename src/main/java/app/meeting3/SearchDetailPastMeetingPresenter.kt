/*
 * Holds an optional SelectEmptyView reference between attachView and detachView, with no other
 * behavior.
 */
package app.meeting3

import app.meeting.view.SelectEmptyView

class SearchDetailPastMeetingPresenter {
    private var view: SelectEmptyView? = null

    fun attachView(view: SelectEmptyView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }
}
