/*
 * Keeps a nullable EmptyView reference that attachView sets and detachView clears.
 */
package app.meeting3

import app.meeting.view.EmptyView

class ViewAttachHelper {
    private var view: EmptyView? = null

    fun attachView(view: EmptyView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
