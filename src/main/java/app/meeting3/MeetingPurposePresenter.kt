/*
 * Loads meeting purpose groups for a screen and passes purpose selections to its view.
 * handleIntent reads the selected purpose, industry type and user type from the intent, picks one
 * of two service calls, runs it on the IO scheduler and sends loading state, groups or errors to
 * the attached view on the main thread. Subscriptions go into one CompositeDisposable that
 * detachView disposes, and results that arrive with no view attached are dropped.
 */
package app.meeting3

import android.content.Intent
import app.adapter.meeting.GroupPurposeAdapter
import app.interactor.MeetingPurposeService
import app.meeting.view.MeetingPurposeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import javax.inject.Inject

class MeetingPurposePresenter : GroupPurposeAdapter.PurposeInteractor {

    private var view: MeetingPurposeView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Must be injected before handleIntent runs, because reading this lateinit property earlier
     * throws.
     */
    @Inject
    lateinit var meetingPurposeUC: MeetingPurposeService

    fun attachView(view: MeetingPurposeView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun handleIntent(intent: Intent?) {
        val selectedPurpose = intent?.getParcelableExtra<MeetingPurpose.Purpose>("PURPOSE_GROUP_SELECTED_DATA")
        val industryType = intent?.getStringExtra("INDUSTRY_TYPE_DATA")
        // Falls back to 0 when the intent or the extra is missing.
        val userType = intent?.getIntExtra("USER_TYPE_DATA", 0) ?: 0

        // With an industry type, the grouped call's flag is true only when the type matches
        // INDUSTRY_TYPE ignoring case, so "i0001" counts. Without one, including a null intent,
        // the single-purpose call is used.
        if (industryType != null) {
            // doFinally hides the loading indicator after success, error or disposal, and a null
            // response shows an empty group list.
            meetingPurposeUC.fetchPurposes(
                meetingPurposeId = userType, connectivityThreshold = industryType.equals(
                    INDUSTRY_TYPE, true
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ response ->
                    view?.showPurposeGroups(response?.groups ?: emptyList(), selectedPurpose)
                }, { error ->
                    view?.let { it.handleError(error) }
                })
                .addTo(disposables)
        } else {
            meetingPurposeUC.fetchPurpose(purposeId = userType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({ response ->
                    view?.showPurposeGroups(response?.groups ?: emptyList(), selectedPurpose)
                }, { error ->
                    view?.let { it.handleError(error) }
                })
                .addTo(disposables)
        }
    }

    /**
     * Adapter callback that passes both indices to the view unchanged.
     */
    override fun onPurposeSelected(groupIndex: Int, purposeIndex: Int) {
        view?.updateSelectedPurpose(groupIndex, purposeIndex)
    }

    companion object {
        private const val INDUSTRY_TYPE = "I0001"
    }
}
