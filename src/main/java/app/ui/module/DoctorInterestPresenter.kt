/*
 * Fetches the users interested in one event through webLectureRepos and hands them to the attached
 * ListView. eventId and webLectureRepos are lateinit, so both must be assigned before
 * loadInterestedDoctors runs. The view is held as nullable, so calls made after detachView do
 * nothing. The subscription is kept in compositeDisposable, which detachView disposes.
 */
package app.ui.module

import app.adapter.meeting.AdapterCallbacks
import app.data.source2.WLFieldApi
import app.meeting.view.ListView
import app.model2.InterestedUser
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import io.reactivex.disposables.CompositeDisposable

class DoctorInterestPresenter : AdapterCallbacks.OnItemClickListener {

    private var view: ListView? = null
    lateinit var eventId: String
    lateinit var webLectureRepos: WLFieldApi
    private val interestedDoctors: ArrayList<InterestedUser> = ArrayList()
    private val compositeDisposable = CompositeDisposable()

    fun attachView(view: ListView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        compositeDisposable.dispose()
    }

    override fun onClickItem(position: Int) {
        // Nothing to do.
    }

    fun loadInterestedDoctors() {
        view?.showProgress5()
        // Both outcomes turn the progress dialog off: success at the end of the success branch,
        // failure in the error handler. doFinally does no work here.
        val disposable = webLectureRepos.getFieldDetail(eventId)
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { /* nothing to do */ }
            .subscribe({ response ->
                if (response.interestedDoctors?.isEmpty() == true) {
                    // Reached only when the list is present and has no entries. Nothing is shown;
                    // only the progress indicator is hidden.
                    view?.hideProgress()
                } else {
                    view?.showItems(response.interestedDoctors!!)
                }
                view?.showProgressDialog(false)
            }, {
                view?.hideProgress()
                view?.showProgressDialog(false)
            })

        // Once detachView has disposed the composite, this presenter should not start new loads.
        disposable.addTo(compositeDisposable)
    }

    fun getInterestedDoctors(): ArrayList<InterestedUser> {
        return this.interestedDoctors
    }
}
