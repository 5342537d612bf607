package app.zalleno

import app.meeting.request.PutReadAllRequest
import app.meeting4.ApprovedChargeRef
import app.usecase2.SearchUseCase
import app.view.contract.StaffListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.HomePageNotification

/**
 * The hospital's notices of approved drug and outpatient charges (HomePageNotificationListFragment):
 * pages of them for the search keyword, whether any is unread, and marking one or all of them read.
 */
class HomeNotificationPresenter {

    lateinit var homePageNotificationUseCase: SearchUseCase

    private var view: StaffListView? = null
    private val disposables = CompositeDisposable()
    private var key = ""
    private var unread = false

    fun attach(view: StaffListView) {
        this.view = view
    }

    fun detach() {
        disposables.clear()
        view = null
    }

    /** The search keyword that the next pages are loaded for. */
    fun setKey(keyword: String) {
        key = keyword
    }

    fun hasUnread(): Boolean = unread

    /** Loads page [page] (0 is the first: it replaces the list); [showLoading] shows the progress dialog meanwhile. */
    fun loadPage(page: Int, showLoading: Boolean = false) {
        val keyword = key
        homePageNotificationUseCase.fetchPage(keyword, page, PAGE_SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showLoading) view?.showProgressDialog(true) }
            .doFinally { if (showLoading) view?.showProgressDialog(false) }
            .subscribe({ list ->
                val items = list.notifications.mapTo(ArrayList()) { HomePageNotification.convertFromEntity(it) }
                view?.showStaffName(keyword)
                view?.showStaffList(list.total, items, page == 0)
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Asks whether any notice is unread; when none is, the screen marks them all seen. */
    fun checkUnreadStatus() {
        homePageNotificationUseCase.searchKeyword(key)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                unread = it.hasUnread == true
                if (!unread) view?.showStaffEmpty()
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Marks every notice of the keyword read (the tab was opened). */
    fun markNotificationsRead() {
        homePageNotificationUseCase.sendRequest(PutReadAllRequest(key))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                unread = false
                view?.showStaffEmpty()
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Marks one notice read (its link was opened), then asks again whether others are unread. */
    fun markAsRead(id: String?, officeId: String?) {
        homePageNotificationUseCase.sendNotification(ApprovedChargeRef(id, officeId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ checkUnreadStatus() }, { view?.showError(it) })
            .addTo(disposables)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
