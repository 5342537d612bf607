/*
 * Presents the meeting time settings screen: it fetches the settings off the main thread, patches
 * each weekday's time ranges so the list can render them, stores the result in meetingTimeSettings
 * and pushes the holiday toggles and the day list to the attached view. Holiday acceptance is sent
 * as a separate request, and its outcome drives either a dialog or an error. Both requests show a
 * progress dialog while they run and are tracked in one composite, so the view is attached before
 * loading and detached to cancel them.
 */
package app.meeting3

import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import app.interactor.FlagRequester
import app.interactor.TimeSettingsUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings.TimeRange
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings.DayAcceptType.ACCEPT
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings.DayAcceptType.REJECT
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings.DayAcceptType.SAME_OFFICE
import app.adapter.meeting.MeetingTimeSettingsAdapter
import app.meeting.view.DaySettingsView

class MeetingTimeSettingsPresenter : MeetingTimeSettingsAdapter.SettingListener {
    private var view: DaySettingsView? = null
    lateinit var getMeetingTimeSettingUseCase: TimeSettingsUseCase
    lateinit var acceptHolidayUseCase: FlagRequester
    private val disposables = CompositeDisposable()
    /**
     * Set only by a successful load; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meetingTimeSettings: MeetingTimeSettings

    // Adds the placeholder time ranges each day's type expects before display
    private fun normalizeDayOfWeekSettings(meetingTimeSettings: MeetingTimeSettings) {
        for (setting in meetingTimeSettings.dayOfWeekSettings) {
            when (setting.type) {
                // Editable is compared with true, so a null editable falls to the disabled branch;
                // an editable day with no ranges gets one placeholder, while one that already has
                // ranges keeps them.
                SAME_OFFICE -> if (setting.editable == true) {
                    if (setting.times.isEmpty()) {
                        setting.times.add(TimeRange.CREATOR.createSameOfficeNoTimedModel())
                    }
                } else {
                    setting.times.add(TimeRange.CREATOR.createSameOfficeDisabledModel())
                }
                REJECT -> {
                    // Clearing first leaves a rejected day with exactly one entry, the reject
                    // model, whatever ranges it had before.
                    setting.times.clear()
                    setting.times.add(TimeRange.CREATOR.createRejectModel())
                }
                ACCEPT -> {
                }
                else -> {
                }
            }
        }
    }

    fun loadMeetingTimeSettings() {
        val disposable = getMeetingTimeSettingUseCase.fetchTimeSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(Consumer {
                    // Normalization mutates the fetched object in place, so it runs before that
                    // object is stored and shown.
                    normalizeDayOfWeekSettings(it)
                    meetingTimeSettings = it
                    // Null holiday flags are shown as off.
                    view?.setToggles(it.rejectHoliday ?: false, it.rejectHolidayOffice ?: false)
                    view?.showDaySettingsList(it.dayOfWeekSettings)
                },
                        Consumer { view?.showError(it) }
                )
        disposable.addTo(disposables)
    }

    override fun onDayOfWeekSelected(settings: MeetingTimeSettings.DayOfWeekSettings) {
        view?.showDaySettingsDetail(settings)
    }

    fun acceptHoliday(accept: Boolean) {
        val disposable = acceptHolidayUseCase.request(accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe(Consumer { view?.showDiscardDialog() },
                        Consumer { view?.setSaveEnabled(accept); view?.showError(it) })
        disposable.addTo(disposables)
    }

    fun attachView(view: DaySettingsView) {
        this.view = view
    }

    fun detachView() {
        // Disposing before clearing the view lets doFinally hide the progress dialog while the
        // view is still attached.
        this.disposables.dispose()
        this.view = null
    }
}
