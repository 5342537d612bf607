/*
 * Presenter for editing one weekday's meeting settings: an accept type and, for ACCEPT, a list of
 * time ranges stored as zero-padded "HH:MM" strings. loadSettings fills an original and an edited
 * copy; type selection, adding, updating and deleting ranges then change only the edited copy, and
 * each step reports to the attached view. Ranges are checked in minutes for overlap and order, and
 * are re-sorted by start after each add or update. attachView must come first for any view output,
 * and updateSettingUseCase must be assigned before submitSettings, which saves on an IO thread.
 */
package app.meeting3

import app.adapter.meeting.TimeRangeAdapter
import app.constants.HashHelper
import app.interactor.DayOfWeekSettingsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.meeting.MeetingTimeSettings.DayOfWeekSettings
import result.EmptyResult
import app.meeting.view.TimeSettingsView

/**
 * Also receives delete and edit taps from the range adapter, by list position.
 */
class DayTimeSettingsPresenter : TimeRangeAdapter.TimeRangeListener {
    private var view: TimeSettingsView? = null

    /**
     * Holds the save subscription so detachView can cancel it.
     */
    private val compositeDisposable = CompositeDisposable()

    enum class TimeRangeError {
        DUPLICATE,
        LESSER
    }

    lateinit var updateSettingUseCase: DayOfWeekSettingsService
    /**
     * Only this copy is changed by the edit methods; callers can read it but not replace it.
     */
    var editedSettings: DayOfWeekSettings = DayOfWeekSettings()
        private set
    private var originalSettings: DayOfWeekSettings = DayOfWeekSettings()

    private fun showProgress(disposable: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideProgress() {
        view?.showProgressDialog(false)
    }

    private fun onSaveSuccess(emptyResult: EmptyResult?) {
        view?.updateDaySettings(editedSettings)
    }

    private fun onSaveError(it: Throwable) {
        view?.showError(it)
    }

    // The range at the given index is skipped, so an edited range is not compared with itself.
    private fun isOverlapping(start_h: Int, start_m: Int, end_h: Int, end_m: Int,
                              index: Int = HashHelper.invalidIndex): Boolean {
        // Times become minutes since midnight, so 09:30 is 570.
        val newTimeFrom = start_h * 60 + start_m
        val newTimeTo = end_h * 60 + end_m
        val timeRanges = editedSettings.times
        for (i in timeRanges.indices) {
            if (index == i) {
                continue
            }
            val timeRangeStart = timeRanges[i].startTime!!
            val enteredFrom = timeRangeStart.split(":")
            val enteredTimeFrom = enteredFrom[0].toInt() * 60 + enteredFrom[1].toInt()

            val timeRangeEnd = timeRanges[i].endTime!!
            val enteredTo = timeRangeEnd.split(":")
            val enteredTimeTo = enteredTo[0].toInt() * 60 + enteredTo[1].toInt()

            // Half-open overlap test: new 09:00-10:00 (540-600) against existing 10:00-11:00
            // (600-660) gives 600 < 600 false, so touching ranges are allowed.
            if (newTimeFrom < enteredTimeTo && enteredTimeFrom < newTimeTo) {
                return true
            }
        }
        return false
    }

    /**
     * True when the type changed; with an unchanged SAME_OFFICE or REJECT type, differing times
     * still count as unedited.
     */
    private val isEdited: Boolean
        get() {
            if (originalSettings.type != editedSettings.type) {
                return true
            }
            val type = originalSettings.type
            return if (type == DayOfWeekSettings.DayAcceptType.SAME_OFFICE || type == DayOfWeekSettings.DayAcceptType.REJECT) {
                false
            } else {
                originalSettings != editedSettings
            }
        }

    private fun sortThisDayRanges() {
        val timeRanges = editedSettings.times
        if (timeRanges.size > 1) {
            // Sorting goes through TimeRangeComparator, which orders by start string only.
            timeRanges.sortWith(TimeRangeComparator())
        }
        view?.showSaving()
    }

    fun rebuildSaveButton() {
        if (editedSettings.type === DayOfWeekSettings.DayAcceptType.ACCEPT
                && editedSettings.times.isEmpty()) {
            view?.showNoTimeRange()
        } else {
            view?.showTimeSettingsError()
        }
    }

    /**
     * position indexes editedSettings.times; an index outside the list makes removeAt throw.
     */
    override fun onDeleteTimeRange(position: Int) {
        editedSettings.times.removeAt(position)
        view?.showDayIndex(position)
    }

    override fun onEditTimeRange(position: Int) {
        val view = view
        if (view != null) {
            val startTime = editedSettings.times[position].startTime!!
            val endTime = editedSettings.times[position].endTime!!

            view.showDaySettingError(startTime, endTime, position)
        }
    }

    /**
     * The overlap check runs before the order check, so a range that fails both reports DUPLICATE.
     */
    fun addTimeRange(startH: Int, startM: Int, endH: Int, endM: Int, errorCallback: (TimeRangeError) -> Unit) {
        val timeRange = DayOfWeekSettings.TimeRange()
        timeRange.startTime = String.format("%02d:%02d", startH, startM)
        timeRange.endTime = String.format("%02d:%02d", endH, endM)

        if (isOverlapping(startH, startM, endH, endM)) {
            errorCallback(TimeRangeError.DUPLICATE)
        } else if (startH > endH || startH == endH && startM >= endM) {
            errorCallback(TimeRangeError.LESSER)
        } else {
            editedSettings.times.add(timeRange)
            sortThisDayRanges()
        }
    }

    fun attachView(view: TimeSettingsView) {
        this.view = view
    }

    // Suggests a 30-minute range starting where the last range ends.
    fun computeDefaultTimes() {
        // Reads the last range in list order, which after sorting is the one with the latest
        // start.
        val editedTimes = editedSettings.times
        var startHour: Int
        var startMinute: Int
        var endHour: Int
        var endMinute: Int

        if (editedTimes.isEmpty()) {
            startHour = 8
            startMinute = 0
            endHour = 8
            endMinute = 30
        } else {
            val lastRange = editedTimes.last()
            val splittedTime = lastRange.endTime!!.split(":")
            startHour = splittedTime[0].toInt()
            startMinute = splittedTime[1].toInt()

            // Adds 30 minutes with wraparound: last end 10:20 gives 10:20-10:50, and 23:45 gives
            // 23:45-00:15.
            endHour =
                    if (startMinute < 30) startHour else if (startHour != 23) startHour + 1 else 0
            endMinute = if (startMinute < 30) startMinute + 30 else startMinute - 30
        }
        view?.showTimeRange(startHour, startMinute, endHour, endMinute)
    }

    fun selectReject() {
        editedSettings.type = DayOfWeekSettings.DayAcceptType.REJECT
        view?.showTimeRangeAdded()
    }

    fun selectSameOffice() {
        editedSettings.type = DayOfWeekSettings.DayAcceptType.SAME_OFFICE
        view?.showSaveSuccess()
    }

    fun selectAccept() {
        editedSettings.type = DayOfWeekSettings.DayAcceptType.ACCEPT
        view?.showTimeRanges(editedSettings.times, false)
    }

    /**
     * Clearing the disposables cancels a pending save, so its callbacks never reach a detached
     * view.
     */
    fun detachView() {
        view = null
        compositeDisposable.clear()
    }

    /**
     * index is the edited range's own position; it is skipped in the overlap test and its fields
     * are overwritten in place.
     */
    fun updateTimeRange(startH: Int, startM: Int, endH: Int, endM: Int, index: Int,
                        errorCallback: (TimeRangeError) -> Unit) {
        val timeRange = DayOfWeekSettings.TimeRange()
        timeRange.startTime = String.format("%02d:%02d", startH, startM)
        timeRange.endTime = String.format("%02d:%02d", endH, endM)

        if (isOverlapping(startH, startM, endH, endM, index)) {
            errorCallback(TimeRangeError.DUPLICATE)
        } else if (startH > endH || startH == endH && startM >= endM) {
            errorCallback(TimeRangeError.LESSER)
        } else {
            editedSettings.times[index].startTime = timeRange.startTime
            editedSettings.times[index].endTime = timeRange.endTime
            sortThisDayRanges()
        }
    }

    /**
     * The argument's own times list is cleared for non-ACCEPT types, after the copy into
     * originalSettings and before the copy into editedSettings.
     */
    fun loadSettings(dayTimeSetting: DayOfWeekSettings) {
        originalSettings.copy(dayTimeSetting)

        if (dayTimeSetting.type !== DayOfWeekSettings.DayAcceptType.ACCEPT) {
            val timeRanges = dayTimeSetting.times
            timeRanges.clear()
        }

        editedSettings.copy(dayTimeSetting)

        // A null type is reported to the view the same way as SAME_OFFICE.
        when (dayTimeSetting.type) {
            DayOfWeekSettings.DayAcceptType.SAME_OFFICE ->
                view?.showSaveSuccess()
            DayOfWeekSettings.DayAcceptType.REJECT ->
                view?.showTimeRangeAdded()
            DayOfWeekSettings.DayAcceptType.ACCEPT ->
                view?.showTimeRanges(dayTimeSetting.times, true)
            null ->
                view?.showSaveSuccess()
        }
    }

    /**
     * When nothing differs, the screen exits at once; otherwise the view is told before leaving.
     */
    fun confirmChanges() {
        if (isEdited) {
            view?.showTimeRangeRemoved()
        } else {
            view?.setResultDataAndExitScreen()
        }
    }

    fun submitSettings() {
        // Work runs on the IO scheduler and results return on the main thread, where onSaveSuccess
        // passes the edited settings back to the view.
        updateSettingUseCase
                .saveDayOfWeek(editedSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showProgress(it) }
                .doFinally { hideProgress() }
                .subscribe({ onSaveSuccess(it) }, { onSaveError(it) })
                .addTo(compositeDisposable)
    }

    class TimeRangeComparator : Comparator<DayOfWeekSettings.TimeRange> {
        override fun compare(o1: DayOfWeekSettings.TimeRange, o2: DayOfWeekSettings.TimeRange): Int {
            // Zero-padded "HH:MM" strings sort lexically in time order; compareValues puts a null
            // start first.
            return compareValues(o1.startTime, o2.startTime)
        }
    }
}
