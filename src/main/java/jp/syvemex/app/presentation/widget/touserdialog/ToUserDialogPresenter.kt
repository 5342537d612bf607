/*
 * Fills in missing user details for rows the adapter reports and writes the results back into the
 * list it shares with the adapter. Ids the repository reports as cached are skipped. Otherwise the
 * user is read by office id, and a remote fetch follows only when that result has no name. The
 * result is handled on the main thread, where it replaces the row's entry and notifies the
 * attached view with the row's current index. The dialog sets groupType and listUser before any
 * row is bound. getUserInfoUseCase is not assigned here and must be set before the first request.
 */
package jp.syvemex.app.presentation.widget.touserdialog

import app.callbacks.ValueCallback
import app.group.GroupUserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.touserdialog.UserAdapter.OnUserInfoRequestListener
import logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ToUserDialogPresenter : OnUserInfoRequestListener {

    private var view: ValueCallback? = null
    /**
     * The disposable container is created on first use, whether by a request or by detachView.
     */
    private val apiLazy: Lazy<CompositeDisposable> = lazy { createApi() }

    private fun createApi(): CompositeDisposable {
        return CompositeDisposable()
    }

    private fun getApi(): CompositeDisposable {
        return apiLazy.value
    }

    lateinit var getUserInfoUseCase: GroupUserRepository

    lateinit var groupType: GroupType

    lateinit var listUser: ArrayList<User>

    override fun requestUserInfo(officeUserId: String, position: Int) {
        // Cached ids return at once, so repeated binds of the same row make no further calls.
        if(getUserInfoUseCase.isContentCached(officeUserId)) {
            return
        }
        val subscription = getUserInfoUseCase.getUserByOfficeId("RLM_GROUP", officeUserId)
                .flatMap { fetchUser: User -> if(fetchUser.name == null) getUserInfoUseCase.getUserFromRemote(officeUserId) else Observable.just(fetchUser) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({updateUser(position, it)}, { Logger.log(it.message) })

        subscription.addTo(getApi())
    }

    /**
     * The row may have moved since the request; if the user is gone, nothing is updated. The view
     * is notified with the found index.
     */
    private fun updateUser(position: Int, user: User) {
        // The returned user's officeUserId must be non-null, or this line throws.
        val index: Int = indexOfUser(position, user.officeUserId!!)
        if(index != -1) {
            listUser[index] = user
            view?.onValueChanged(index)
        }
    }

    private fun indexOfUser(position: Int, officeUserId: String): Int {
        // The original position is tried first and the whole list is scanned only on a mismatch.
        // For example, if position 2 now holds another id and the user sits at index 4, the result
        // is 4; if the user is absent, it is -1.
        if(listUser[position].officeUserId != officeUserId) {
            listUser.forEachIndexed { index, user ->
                if(user.officeUserId == officeUserId) {
                    return index
                }
            }
            return -1
        }
        return position
    }

    fun attachView(toUserDialogView: ValueCallback) {
        this.view = toUserDialogView
    }

    fun detachView() {
        // clear disposes the pending requests but leaves the container usable, so a later
        // attachView and request still work.
        getApi().clear()
        this.view = null
    }
}
