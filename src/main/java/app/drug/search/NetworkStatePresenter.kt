/*
 * Tracks network state for a DrugDetailView and relays page selections. attachView stores the view
 * and starts observing the application's network state. Only the disconnected value reaches the
 * view, while connected and unknown values are ignored. selectPage widens the index to Long and
 * passes it to a listener registered beforehand, and does nothing if none is set.
 */
package app.drug.search

import app.drugsearch.view.DrugDetailView
import app.group.contents.BasePresenter
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.addTo

class NetworkStatePresenter : BasePresenter<DrugDetailView, Unit>() {

    private var view:  DrugDetailView ? = null

    override fun attachView(view:  DrugDetailView) {
        this.view = view
        observeNetworkState()
    }

    private var pageIndexListener: ((Long) -> Unit)? = null

    /** The container's page changes reach [listener] through [selectPage]. */
    fun setPageIndexListener(listener: (Long) -> Unit) {
        pageIndexListener = listener
    }

    fun selectPage(position: Int) {
        pageIndexListener?.invoke(position.toLong())
    }

    fun detachView() {
        // Stops the network subscription before dropping the view.
        clearDisposables()
        this.view = null
    }

    fun observeNetworkState() {
        // An error is only logged, and by Rx rules it ends this subscription, so later state
        // changes go unobserved until attachView runs again.
        val disposable = AppEnvironment
            .instance
            .application
            .observeNetworkState()
            .subscribe(
                { networkState->
                    val state = when (networkState) {
                        "NETWORK_DISCONNECTED" -> false
                        "NETWORK_IS_CONNECTED" -> true
                        else -> null
                    }
                    state?.let {
                        if (!it)
                            view?.onNetworkDisconnected()
                    }

                },
                { throwable ->
                    timber.log.Timber.e(throwable)
                }
            )

        disposable.addTo(disposables)
    }
}
