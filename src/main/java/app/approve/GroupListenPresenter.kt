/*
 * Listens to a group through listenGroupUseCase and asks the attached ReloadView to reload
 * whenever an event's first element equals 2; every other event is ignored. listenGroup replaces
 * any earlier subscription, delivers events on the main thread and logs failures, while detachView
 * disposes the listener and drops the view. listenGroupUseCase must be assigned before listenGroup
 * runs.
 */
package app.approve

import app.group.GroupDetailUseCase2
import app.util.AppEnvironment
import app.view.group.ReloadView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import logging.Logger

class GroupListenPresenter {

    private var view: ReloadView? = null
    /**
     * Read once on first access and cached afterwards; throws if the application has no current
     * user at that moment.
     */
    val currentUser: User by lazy { createCurrentUser() }

    lateinit var listenGroupUseCase: GroupDetailUseCase2

    private fun createCurrentUser(): User {
        return AppEnvironment.instance.application.currentUser!!
    }

    private val disposables = CompositeDisposable()


    private fun onGroupEvent(groupEvent: Pair<*, *>) {
        // The first element must be a Number; a null or non-numeric value makes this cast throw.
        handleEvent((groupEvent.first as Number).toInt())
    }

    private fun onListenFailed(t: Throwable) {
        Logger.error(t)
    }

    private fun handleEvent(event: Int) {
        when (event) {
            2 -> view?.onReload()   // Only one state we handle
        }
    }

    fun attachView(view: ReloadView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        this.view = null
    }

    fun listenGroup(isForce: Boolean, groupId: String) {
        // Throws before anything is subscribed if the user has no officeUserId.
        val officeUserId = currentUser.officeUserId!!
        // Disposing first keeps a single active listener, so repeated calls never deliver the same
        // event twice.
        disposables.clear()
        listenGroupUseCase.fetchGroupWithAccess(groupId, officeUserId, 3333L, isForce)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { it -> onGroupEvent(it) },
                { error -> onListenFailed(error) }
            ).addTo(disposables)
    }
}
