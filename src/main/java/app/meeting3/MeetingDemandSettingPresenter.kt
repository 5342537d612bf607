/*
 * Keeps an editable MeetingDemandSettings and a snapshot of the loaded values. List clicks and
 * remark edits arrive through MeetingDemandSettingListener and change only the editable copy.
 * Loading and saving run through injected use cases on the io scheduler, and their results are
 * delivered on the main thread. attachView should come before loadSetting or saveSetting, or the
 * progress and result calls have no view to reach. detachView disposes the CompositeDisposable,
 * and RxJava disposes anything added to a disposed container at once, so this instance cannot run
 * further requests after that.
 */
package app.meeting3

import app.chat.attachment.CurrentUserFetcher
import app.chat.attachment.SettingUpdateUseCase
import app.constants.SearchConstants
import app.meeting.model.MeetingDemandSettings
import app.meeting.view.ActionResultView
import app.notification.SettingMeetingDemandAdapter.MeetingDemandSettingListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo

class MeetingDemandSettingPresenter : MeetingDemandSettingListener {

    @Inject
    lateinit var getSettingMeetingDemandUC: CurrentUserFetcher

    @Inject
    lateinit var saveSettingMeetingDemandUC: SettingUpdateUseCase

    private var view: ActionResultView? = null
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val setting: MeetingDemandSettings = MeetingDemandSettings()
    private val originalSetting = MeetingDemandSettings()

    fun attachView(view: ActionResultView) {
        this.view = view
    }

    override fun onItemClick(index: Int) {
        // A null flag counts as not true, so the first click sets it to true. An index outside
        // demands throws.
        setting.demands[index].flag = setting.demands[index].flag != true
        view?.showCount(index)
    }

    override fun onRemarkChanged(input: String) {
        this.setting.remarks = input

    }

    /**
     * Compares the edited setting with the snapshot from onSettingLoaded using
     * MeetingDemandSettings equality.
     */
    fun isSettingChanged(): Boolean = setting == originalSetting

    fun detachView() {
        view = null
        disposables.dispose()
    }

    fun validateRemarks(): Boolean {
        // Remarks must be non-null here or the !! throws. For example, with a maxCount of 200, a
        // 201-character remark shows the retry button and returns false, while exactly 200
        // characters passes.
        val length = setting.remarks!!.length
        return if (length > SearchConstants.instance.maxCount) {
            view?.showRetryButton()
            false
        } else true
    }

    /**
     * Saves the argument passed in, not the presenter's own setting field, so callers choose what
     * to send.
     */
    fun saveSetting(newSetting: MeetingDemandSettings) {
        val saveSetting: io.reactivex.disposables.Disposable =
            saveSettingMeetingDemandUC.updateSetting(newSetting)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showSaveProgress() }
                .doFinally { hideSaveProgress() }
                .subscribe({ onSaveSuccess(it) }, { onSaveError(it) })
        saveSetting.addTo(disposables)
    }

    fun loadSetting() {
        val meetingHistorySub: io.reactivex.disposables.Disposable = getSettingMeetingDemandUC.fetchCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showSettingProgress() }
            .doFinally { hideSettingProgress() }
            .subscribe(
                { onSettingLoaded(it) },
                { onSettingError(it) }
            )
        meetingHistorySub.addTo(disposables)
    }

    private fun showSettingProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideSettingProgress() {
        view?.showProgressDialog(false)
    }

    private fun showSaveProgress() {
        view?.showProgressDialog(true)
    }

    private fun hideSaveProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * A null result leaves both copies as they were and turns refresh off.
     */
    private fun onSettingLoaded(loaded: MeetingDemandSettings?) {
        if (loaded == null) {
            view?.setRefreshEnabled(false)
        } else {
            // Both copies are filled from the same loaded value, so they start out equal until the
            // user edits something.
            this.originalSetting.copy(loaded)

            setting.copy(loaded)

            view?.showEmptyView()
        }
    }

    private fun onSettingError(e: Throwable) {
        view?.showError(e)
    }

    private fun onSaveSuccess(result: Any) {
        // The save result is not read; success only turns refresh back on.
        view?.setRefreshEnabled(true)
    }

    private fun onSaveError(e: Throwable) {
        view?.showError(e)
    }
}
