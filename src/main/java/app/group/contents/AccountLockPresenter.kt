/*
 * Holds the attached BaseListener from attach until detach clears it.
 */
package app.group.contents

import app.ui.listener.BaseListener

class AccountLockPresenter {
    private var view: BaseListener? = null

    fun attach(view: BaseListener) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }
}
