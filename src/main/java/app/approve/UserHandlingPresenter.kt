/*
 * Loads the users of an office through handlingUseCase on the app's computation scheduler and
 * shows a progress dialog while the request runs. It marks the users already selected and hands
 * the list to UserHandlingView on the main thread. detachView cancels pending loads and drops the
 * view, and handlingUseCase must be assigned before loadUserHandling.
 */
package app.approve

import app.util.AppEnvironment
import app.view.group.UserHandlingView
import group.handling.HandlingMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.group.handling.UserHandlingEntity
import logging.Logger

class UserHandlingPresenter {

    private var view: UserHandlingView? = null
    private val disposables = CompositeDisposable()

    lateinit var handlingUseCase: HandlingMapper

    private val member by lazy { createCurrentMember() }

    private fun createCurrentMember(): Member {
        // Throws on first access if the application has no current user.
        return Member(AppEnvironment.instance.application.currentUser!!)
    }

    /**
     * Marks each member as selected when the selected list holds an entry with the same office user id.
     */
    private fun markSelectedMembers(
        selectedList: ArrayList<UserHandlingEntity>,
        membersList: ArrayList<UserHandlingEntity>
    ): ArrayList<UserHandlingEntity> {
        // The entries are changed in place, and earlier flags are overwritten: with selected id A
        // and members A and B, A becomes true and B false. Each member scans the whole selected
        // list.
        for (member in membersList) {
            val isSelected = selectedList.find { it.officeUserId == member.officeUserId } != null
            member.isSelected = isSelected
        }
        return membersList
    }

    private fun showProgress(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        view?.showProgressDialog(false)
    }

    private fun onUserHandlingLoaded(listMemberSelected: ArrayList<UserHandlingEntity>, members: ArrayList<UserHandlingEntity>) {
        Logger.debug("Handling", "==>  getUserHandling: " + members)

        Logger.debug("Handling", "==>  getUserHandling selected: " + listMemberSelected)

        // The same list instance that was loaded is passed on, now carrying updated isSelected
        // flags.
        view?.showUserHandlingList(markSelectedMembers(listMemberSelected, members))
    }

    private fun onLoadFailed(t: Throwable) {
        view?.handleError(t)
    }

    fun attachView(view: UserHandlingView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        this.view = null
    }

    /**
     * Earlier loads are not cancelled, so overlapping calls each deliver their own list.
     */
    fun loadUserHandling(officeId: String, listMemberSelected: ArrayList<UserHandlingEntity>) {
        handlingUseCase.getUsersByOffice(officeId)
            .subscribeOn(AppEnvironment.instance.computationScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { d -> showProgress(d) }
            .doFinally { hideProgress() }
            .subscribe(
                { members -> onUserHandlingLoaded(listMemberSelected, members) },
                { error -> onLoadFailed(error) }
            )
            .addTo(disposables)
    }
}
