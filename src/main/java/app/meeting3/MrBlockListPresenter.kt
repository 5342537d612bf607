/*
 * Manages the list of blocked users. loadBlockList fetches them off the main thread and hands them
 * to the view. unblockUser sends an unblock request for the user at a list position and reports
 * that position back on success. Both requests toggle a progress dialog and join one composite
 * that detachView clears.
 */
package app.meeting3

import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import app.interactor.MeetingRecordService
import app.interactor.UserListLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import app.adapter.meeting.MrBlockAdapter
import app.meeting.view.UserListView

class MrBlockListPresenter : MrBlockAdapter.MrBlockListener {
    private var view: UserListView? = null
    lateinit var getMrBlockListUseCase: UserListLoader
    lateinit var unblockMrUseCase: MeetingRecordService
    val users = ArrayList<User>()
    private val disposables = CompositeDisposable()

    /**
     * position indexes the users field, so an out-of-range position throws before any request is
     * made; a null id or officeId throws NullPointerException from the !! calls.
     */
    fun unblockUser(position: Int) {
        val user = users[position]
        val disposable = unblockMrUseCase.fetchMeetingRecord(user.id!!, user.officeId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(Consumer { view?.showUserCount(position) },
                        Consumer { error ->
                            view?.showError(error)
                        })
        disposable.addTo(disposables)
    }

    fun attachView(view: UserListView) {
        this.view = view
    }

    fun detachView() {
        // clear cancels pending requests but keeps the composite usable, so the presenter can be
        // attached and load again.
        this.disposables.clear()
        this.view = null
    }

    override fun showUnblockMrConfirmDialog(position: Int) {
        view?.showMessageRes(position)
    }

    fun loadBlockList() {
        val disposable = getMrBlockListUseCase.loadUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(Consumer { users: List<User> ->
                    view?.showUsers(users)
                    // users here is the loaded list passed to the lambda, not the field of the
                    // same name.
                    view?.setEmptyVisible(users.isEmpty())
                },
                        Consumer { error ->
                            view?.showError(error)
                        })
        disposable.addTo(disposables)
    }
}
