/*
 * Posts a temporary office member through the use case on an IO thread and reports back on the
 * main thread. A progress dialog is shown on subscribe and hidden when the request ends, a success
 * shows the member that was sent, and any error goes to the view's handleError. attachView must
 * run first for the view to get these calls, and the use case must be set before
 * postTempOfficeMember.
 */
package reception

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.reception.TempOfficeMember
import retrofit2.Response
import app.reception.view.SignInDoctorView
import app.di.factory.TempOfficeMemberUseCase

class TempOfficeMemberPresenter {
    private var view: SignInDoctorView? = null
    lateinit var postTempOfficeMembersUserCase: TempOfficeMemberUseCase

    private val disposables = CompositeDisposable()

    private fun showPostStart() {
        view?.showProgressDialog(true)
    }

    private fun hidePostProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * The response is not read; the member passed in is what gets shown.
     */
    private fun onPostSuccess(tempOfficeMember: TempOfficeMember, result: Response<*>?) {
        view?.showTempOfficeMember(tempOfficeMember)
    }

    private fun onPostError(e: Throwable) {
        view?.handleError(e)
    }

    fun attachView(view: SignInDoctorView) {
        this.view = view
    }

    fun postTempOfficeMember(tempOfficeMember: TempOfficeMember) {
        val observable: Observable<Response<Void>> = postTempOfficeMembersUserCase.registerTempOfficeMember(tempOfficeMember)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showPostStart() }
            .doFinally { hidePostProgress() }

        val disposable: Disposable = observable.subscribe(
            { result: Response<*>? -> this.onPostSuccess(tempOfficeMember, result) },
            { throwable: Throwable -> this.onPostError(throwable) })
        disposable addTo disposables
    }
}
