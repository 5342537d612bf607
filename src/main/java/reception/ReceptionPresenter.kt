/*
 * Keeps a view reference set by attachView and a CompositeDisposable for its subscriptions.
 */
package reception

import io.reactivex.rxjava3.disposables.CompositeDisposable
import callback.BaseView as ReceptionView

class ReceptionPresenter {
    private var view: ReceptionView? = null

    private val disposables = CompositeDisposable()

    fun attachView(view: ReceptionView) {
        this.view = view
    }
}
