/*
 * Holds a nullable view and a CompositeDisposable. attachView stores the view and replaces any
 * view stored before.
 */
package reception

import callback.BaseView
import io.reactivex.disposables.CompositeDisposable

class MessagePresenter {

    private var view: BaseView? = null
    private val store = CompositeDisposable()

    fun attachView(view: BaseView) {
        this.view = view
    }

}
