/*
 * Validates search names and searches staff by office and name, paging with offset and limit, and
 * shows the results on the attached view. Fetch failures are turned into a response without a list
 * before subscribe, so they reach showUsers rather than showError. Unlike the other presenters,
 * detachView drops the view before clearing subscriptions.
 */
package app.welterio

import app.core.service.CatalogService
import contract.UserSearchView
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.ioToMain
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource

class StaffSearchPresenter {
    lateinit var repos: CatalogService

    private var view: UserSearchView? = null
    private val disposables = CompositeDisposable()

    enum class NameValidity {
        LAST_NAME,
        FIRST_NAME,
        BOTH,
        VALID
    }

    /**
     * Reports which name is blank; VALID only when both contain non-whitespace text, e.g. a blank
     * last name with a filled first name gives LAST_NAME.
     */
    fun validateName(lastName: String, firstName: String) {
        view?.showNameValidity(
            when {
                lastName.isBlank() && firstName.isBlank() -> NameValidity.BOTH
                lastName.isBlank() -> NameValidity.LAST_NAME
                firstName.isBlank() -> NameValidity.FIRST_NAME
                else -> NameValidity.VALID
            }
        )
    }

    fun attachView(view: UserSearchView) {
        this.view = view
    }

    /**
     * The view is nulled before clearing, so the progress hide that disposal triggers in doFinally
     * finds no view.
     */
    fun detachView() {
        view = null
        disposables.clear()
    }

    fun searchStaff(
        officeId: String,
        lastName: String,
        firstName: String,
        offset: Int = 0,
        limit: Int = 20
    ) {
        repos.fetchRecommendations(officeId, lastName, firstName, offset, limit)
            .map { response -> response.items?.toList() }
            .map { ApiResponse(DataSource.API, it) }
            .onErrorReturn { ApiResponse(DataSource.API, null, true) }
            .map { (_, list) -> list?.toList() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe(
                {
                    view?.showUsers(it)
                },
                {
                    view?.showError(it)
                }
            )
            .addTo(disposables)
    }
}
