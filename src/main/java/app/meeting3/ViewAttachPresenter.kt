/*
 * Keeps a TagView2 reference set by attachView and cleared by detachView.
 */
package app.meeting3

import app.meeting.view.TagView2

class ViewAttachPresenter {
    private var view: TagView2? = null

    fun attachView(view: TagView2) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }
}
