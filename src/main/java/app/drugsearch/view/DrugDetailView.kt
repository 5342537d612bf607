package app.drugsearch.view

import callback.BaseView

/**
 * The drug search container: besides BaseView, it is told when the network drops
 * (NetworkStatePresenter).
 */
interface DrugDetailView : BaseView {
    fun onNetworkDisconnected()
}
