/*
 * Sends a survey list request for the logged-in user and, on success, asks a TermsView to show its
 * terms dialog. Attach the view first. The progress dialog shows from subscription until the
 * request ends, and detachView cancels pending requests and drops the view.
 */
package app.meeting3

import app.interactor.SurveyListUseCase
import app.meeting.request.SurveyListMrRequest
import app.meeting.view.TermsView
import app.result.EmptyResult
import app.util.AppEnvironment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.singleTransformer
import jp.syvemex.app.domain.model.User

class SurveyPresenter {

    @Inject
    lateinit var sendSurveyAboutListMrUseCase: SurveyListUseCase

    private var view: TermsView? = null
    /**
     * Resolved on first request and throws if no user is logged in then.
     */
    val loginUser: User by lazy { loadLoginUser() }

    private val disposables = CompositeDisposable()

    fun attachView(view: TermsView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun requestSurveyAboutList(isDoctorDeleted: Boolean) {
        // A missing officeUserId is sent as an empty string. Errors go to showError, and doFinally
        // hides the progress dialog in every case.
        sendSurveyAboutListMrUseCase.fetchSurveyList(
                SurveyListMrRequest(loginUser.officeUserId ?: "",
                        isDoctorDeleted))
                .compose(singleTransformer())
                .doOnSubscribe { showProgressOnSend(it) }
                .doFinally { hideProgressOnSend() }
                .subscribe(
                        { onSurveyAboutListSuccess(it) },
                        { onSurveyAboutListError(it) })
                .addTo(disposables)
    }

    private fun showProgressOnSend(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgressOnSend() {
        view?.showProgressDialog(false)
    }

    private fun onSurveyAboutListSuccess(result: EmptyResult) {
        view?.showTermsDialog()
    }

    private fun onSurveyAboutListError(e: Throwable) {
        view?.showError(e)
    }

    companion object {
        private fun loadLoginUser(): User = AppEnvironment.instance.application.getLoginUser()!!
    }
}
