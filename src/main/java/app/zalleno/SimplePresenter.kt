/*
 * Holds a ChatRoomView reference between attachView and detachView and does nothing else.
 */
package app.zalleno

import app.view.contract.ChatRoomView

class SimplePresenter {
    private var view: ChatRoomView? = null

    fun attachView(view: ChatRoomView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }
}
