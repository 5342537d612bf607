/*
 * Pages notifications from a use case into a collection view, 20 at a time, and marks items as
 * read. loadNotifications either restarts at offset 0 on refresh, computing a DiffUtil result
 * against the current list, or continues from the list's size while hasMore is true.
 * updateReadStatus sends the unread ids in a range to the server and logs an analytics event for
 * each item present. readAllNotifications marks everything as read in one request. Every
 * subscription goes into disposables, which detachView clears before dropping the view, so later
 * callbacks stop reaching it.
 */
package app.zalleno

import androidx.recyclerview.widget.DiffUtil
import app.content.NoticeDiffCallback
import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.meeting.request.InfoIdsRequest
import app.usecase.InfoIdsUseCase
import app.usecase.InfoReadAllUseCase
import app.usecase.PagedListUseCase
import app.util.AppEnvironment
import app.util.logNamedEvent
import app.view.contract.AttachmentCollectionView
import com.google.firebase.analytics.FirebaseAnalytics
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.Notification2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class NotificationListPresenter {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var view: AttachmentCollectionView? = null

    /**
     * Its size sets the next page's offset, its snapshot is the old side of a refresh diff, and
     * updateReadStatus looks items up in it.
     */
    val notifications: ArrayList<Notification2> = ArrayList()

    /**
     * Each page resets this: it is true only when the page came back full, and a refresh also sets
     * it before fetching.
     */
    private var hasMore: Boolean = true

    lateinit var getNotificationListUseCase: PagedListUseCase

    lateinit var putNotificationListUseCase: InfoIdsUseCase

    lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var putReadAllNotifyUseCase: InfoReadAllUseCase

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun loadNotifications(refresh: Boolean, hasProgress: Boolean = true) {
        // After a short page, only a refresh can fetch again.
        if (!hasMore && !refresh) return

        val offset = if (refresh) {
            hasMore = true
            0
        } else {
            notifications.size
        }

        // The page size 20 has to match the fullness check in the map below.
        getNotificationListUseCase.fetchList(offset, 20, hasProgress)
                .observeOn(AppEnvironment.instance.ioScheduler)
                .filter { !it.isError }
                .map {
                    // A null list here throws inside map and reaches the error callback.
                    val newNotices = it.component2()!!
                    var diff: DiffUtil.DiffResult? = null
                    if (refresh) {
                        val oldNotices = ArrayList<Notification2>(notifications)
                        // The diff runs on the io scheduler against a snapshot copy, with move
                        // detection off; only a refresh gets a diff, and an appended page passes
                        // null.
                        diff = DiffUtil.calculateDiff(NoticeDiffCallback(oldNotices, newNotices), false)
                    }
                    // A page counts as full when it has 20 items, so 20 items make hasMore true
                    // and 7 make it false.
                    Triple(newNotices, diff, newNotices.size == 20)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoadingStarted(refresh) }
                .doFinally {
                    setLoadingVisible(refresh)
                    // Runs after every load, whether it succeeded or failed.
                    view?.hideCollection()
                }
                .subscribe({ result ->
                    hasMore = result.third
                    view?.showCollectionDiff(result.first, result.second, refresh)
                }, {
                    view?.showError(it)
                })
                .addTo(disposables)
    }

    fun readAllNotifications(infoIdsReadAll: InfoIdsReadAllRequest) {
        putReadAllNotifyUseCase.execute(infoIdsReadAll)
                .compose(applySchedulers())
                .doOnSubscribe {
                    // The progress dialog covers the whole request and is hidden again in
                    // doFinally.
                    view?.showProgressDialog(true)
                }
                .doFinally {
                    view?.showProgressDialog(false)
                }
                .subscribe({ f ->
                    view?.showCollectionEmpty()
                }, {
                    onUpdateReadAllStatus(it)
                })
                .addTo(disposables)
    }

    fun attachView(view: AttachmentCollectionView) {
        this.view = view
    }

    fun updateReadStatus(startPosition: Int, endPosition: Int) {
        val ids = arrayListOf<String>()
        val indexes = arrayListOf<Int>()
        // The range is inclusive, and positions outside notifications are skipped by getOrNull.
        for (infoIndex in startPosition..endPosition) {
            notifications.getOrNull(infoIndex)?.let {
                if (it.read == false) {
                    // An unread item without an id throws here.
                    ids.add(it.id!!)
                    indexes.add(infoIndex)
                }
                // The event is logged for every existing item in the range, whether it was read or
                // not.
                trackEvent("fa_pv_ap5103-${it.id}")
            }
        }

        if (ids.isNotEmpty()) {
            val requestData = InfoIdsRequest(ids)
            // Once the server call succeeds, only the positions of items that were unread are
            // reported, and the error callback does nothing.
            putNotificationListUseCase.syncInfoIdsFlow(requestData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.showCollectionIndexes(indexes)
                    }, {
                    })
                    .addTo(disposables)
        }
    }

    private fun onUpdateReadAllStatus(throwable: Throwable) {
        // The dialog is hidden here as well as in doFinally, before the error is shown.
        view?.showProgressDialog(false)
        view?.showError(throwable)
        throwable.printStackTrace()
    }

    private fun setLoadingStarted(refresh: Boolean) {
        if (refresh) {
            view?.showProgressDialog(true)
        } else {
            view?.setCollectionBusy(true)
        }
    }

    private fun setLoadingVisible(refresh: Boolean) {
        if (refresh) {
            view?.showProgressDialog(false)
        } else {
            view?.setCollectionBusy(false)
        }
    }

    private fun trackEvent(eventId: String) {
        firebaseAnalytics.logNamedEvent(eventId)
    }

    companion object
}
