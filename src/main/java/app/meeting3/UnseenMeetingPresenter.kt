package app.meeting3

import app.interactor.OfficeMeetingService
import app.meeting.model.NotificationCounts
import app.meeting.view.FilterView
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.addTo
import timber.log.Timber

/**
 * The MR container's meeting badges: listens to the signed-in user's unseen meeting counts and
 * shows them (FilterView.showFilter), listens again when the network comes back, and hands tab
 * changes to the container (pageSelectListener).
 */
class UnseenMeetingPresenter {

    lateinit var listenUnseenMeetingUseCase: OfficeMeetingService

    private var view: FilterView? = null
    private val disposables = CompositeDisposable()
    private var countsSubscription: Disposable? = null
    private var connectivityThreshold = 500L

    /** The last counts received; null until the first arrive. */
    var unseenMeetingInfo: NotificationCounts? = null
        private set

    var pageSelectListener: ((Int) -> Unit)? = null

    fun attachView(view: FilterView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        countsSubscription = null
        view = null
    }

    fun listenUnseenMeetings(connectivityThreshold: Long) {
        this.connectivityThreshold = connectivityThreshold
        val officeUserId = AppEnvironment.application.getLoginUser()?.officeUserId ?: return
        countsSubscription?.let { disposables.remove(it) }
        countsSubscription = listenUnseenMeetingUseCase.fetchOfficeMeetings(officeUserId, connectivityThreshold)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ counts ->
                unseenMeetingInfo = counts
                view?.showFilter(counts)
            }, { Timber.e(it) })
            .addTo(disposables)
    }

    /** A reconnect starts the count listener again, as it ends when the connection drops. */
    fun observeNetworkStatus() {
        AppEnvironment.application.observeNetworkState()
            .filter { it == "NETWORK_IS_CONNECTED" || it == "NETWORK_RECONNECTED" }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listenUnseenMeetings(connectivityThreshold) }, { Timber.e(it) })
            .addTo(disposables)
    }

    fun updateSelectedTab(position: Int) {
        pageSelectListener?.invoke(position)
    }
}
