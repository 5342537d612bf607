/*
 * Loads the stamp history one request at a time and shows it in reverse order, or marks the stamp
 * area as loading when the list is empty. loadHistoryStamps converts the fetched list off the main
 * thread and delivers it on the main thread, and the loading flag blocks a second request until
 * the first one ends, whether it succeeds or fails.
 */
package chat2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.chat.Stamp
import jp.syvemex.app.presentation.model.stamp.StampItemView
import app.chat.view.StampView
import app.core.service.ChatRoomListService

class StampHistoryPresenter {

    private var view: StampView? = null
    private var stamps: List<Stamp>? = null
    lateinit var historyStampUseRepos: ChatRoomListService
    private var loading = false
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun convertStamps(list: List<Stamp>): List<StampItemView> {
        // A list equal to the last cached non-empty one throws here, which lands in the error
        // handler: the view keeps what it shows and only the stack trace is printed.
        if (stamps?.isNotEmpty() == true && stamps == list) {
            throw Exception("same list")
        }
        // An empty list is not cached, so the last non-empty list stays the one compared against.
        if (list.isEmpty()) return ArrayList()
        this.stamps = list
        // Indexes run from the last item down to 0, so stamps a, b, c are shown as c, b, a.
        return (list.size-1 downTo 0).map {
            StampItemView.convert(list[it])
        }
    }

    fun attachView( view: StampView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.dispose()
    }

    fun loadHistoryStamps() {
        if (loading) return
        loading = true
        // subscribeOn puts both the fetch and the conversion on the computation scheduler.
        val disposable = historyStampUseRepos.fetchChatRooms()
            .map(this::convertStamps)// mapping
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list: List<StampItemView> ->
                loading = false
                if (list.isEmpty()) {
                    view?.setStampLoading(true)
                    return@subscribe
                }
                view?.setStampLoading(false)
                view?.showStamps( list)
            }, { throwable: Throwable ->
                loading = false
                throwable.printStackTrace()
            })
        disposable.addTo(disposables)
    }
}
