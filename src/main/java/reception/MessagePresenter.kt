package reception

import callback.BaseView
import z7.b_2

class MessagePresenter {

    /**
     * Stays null until attachView runs. Nothing here clears it.
     */
    private var view: BaseView? = null
    private val store = b_2()

    fun attachView(view: BaseView) {
        this.view = view
    }

}
