/*
 * Holds the input for one night-shift NG entry (date, NG type and reason), seeds it from Intent
 * extras, and validates it on submit before passing it to NightShiftView. loadIntentData must run
 * first: it sets requestType, bundleData and dateSelects, and for requestType 1 it also sets the
 * item being edited and a clone kept as originalNightShiftNgItem. The view writes nightShiftNgType
 * and reason and changes the date through setSelectedDate. submit copies these into
 * nightShiftNgItem, stops at the first failing check, and otherwise scans dateSelects for a clash.
 */
package app.shift.ui

import android.content.Intent
import java.util.ArrayList
import java.util.Calendar
import jp.syvemex.app.domain.model.shift.BundleNightShiftNg
import jp.syvemex.app.domain.model.shift.DateSelect
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import app.shift.view.NightShiftView
import app.model.base.NgReason
import app.model.base.ScheduleType
import app.util.DateFormatter
import util.DateUtils2
import app.util.TimeSlots

class NightShiftNgPresenter {

    private var nightShiftView: NightShiftView? = null
    private var selectedDate: Calendar? = null
    var nightShiftNgType: NgReason? = null
    var reason: String? = null
    private var requestType = 0
    private var dateSelects: ArrayList<DateSelect> = ArrayList()
    private var bundleData: BundleNightShiftNg = BundleNightShiftNg()
    var nightShiftNgItem: NightShiftNGItem = NightShiftNGItem()
        private set
    var originalNightShiftNgItem: NightShiftNGItem = NightShiftNGItem()
        private set

    private fun isDateEmpty(): Boolean {
        return nightShiftNgItem.date == null
    }

    /**
     * Returns false whenever the item date or either bundle bound is null, so a missing range
     * never blocks submit.
     */
    private fun isDateOutOfRange(): Boolean {
        return nightShiftNgItem.date != null
                && bundleData.startDate != null
                && bundleData.enDate != null
                && !DateUtils2.isBetween(
            nightShiftNgItem.date!!,
            bundleData.startDate!!,
            bundleData.enDate!!
        )
    }

    /**
     * Called only from submit after the date check, so selectedDate is non-null there; each
     * select's date must be non-null. A select clashes when it falls on the selected day, is not
     * the date of the entry being edited, and its slots overlap slot 3 of NIGHT_SHIFT_NG.
     */
    private fun isConflictingDate(select: DateSelect): Boolean {
        return DateUtils2.isSameDay(select.date!!, selectedDate!!)
                && !DateUtils2.isSameDate(select.date!!, originalNightShiftNgItem.date)
                && TimeSlots.containsAnyTimeSlot(
            TimeSlots.toTimeSlots(select.timeSlot, select.category),
            TimeSlots.toTimeSlots(arrayListOf(3), ScheduleType.NIGHT_SHIFT_NG)
        )
    }

    private fun isTypeEmpty(): Boolean {
        return nightShiftNgType == null
    }

    private fun isReasonEmpty(): Boolean {
        val reason = nightShiftNgItem.reason
        return reason == null || reason.isEmpty()
    }

    /**
     * Reached only after isReasonEmpty has returned false, so the reason is non-null here; 100
     * characters pass and 101 fail.
     */
    private fun isReasonTooLong(): Boolean {
        return nightShiftNgItem.reason!!.length > 100
    }

    fun attachView(view: NightShiftView) {
        nightShiftView = view
    }

    /**
     * Does nothing unless a date and both range bounds are known.
     */
    fun showDatePicker() {
        if (selectedDate != null && bundleData.startDate != null && bundleData.enDate != null) {
            nightShiftView?.showNightShiftStartDate(
                selectedDate!!.time
            )
        }
    }

    fun submit() {
        // Copies the view-edited fields into the item on every call, so the checks below always
        // see the latest input.
        nightShiftNgItem.date = selectedDate?.time
        nightShiftNgItem.nightShiftNgType = nightShiftNgType
        nightShiftNgItem.reason = reason
        // Checks run in this order and only the first failing one reaches the view; the date check
        // ensures selectedDate is non-null for isConflictingDate.
        when {
            isDateEmpty() -> nightShiftView?.showDateEmptyError()
            isDateOutOfRange() -> nightShiftView?.reloadNightShifts()
            isTypeEmpty() -> nightShiftView?.clearNightShiftNg()
            isReasonEmpty() -> nightShiftView?.confirmNightShift()
            isReasonTooLong() -> nightShiftView?.showNightShiftLoading()
            else -> {
                var conflictingDate: DateSelect? = null
                val iterator = dateSelects.iterator()

                // Only the first clashing select is used.
                while (iterator.hasNext()) {
                    val selection = iterator.next()
                    if (isConflictingDate(selection!!)) {
                        conflictingDate = selection
                        break
                    }
                }
                when {
                    conflictingDate == null -> {
                        // requestType 0 sends no previous item; any other value sends the original
                        // clone alongside the edited item.
                        if (requestType == 0) {
                            nightShiftView?.showNightShiftNgChange(null, nightShiftNgItem)
                        } else {
                            nightShiftView?.showNightShiftNgChange(
                                originalNightShiftNgItem,
                                nightShiftNgItem
                            )
                        }
                    }
                    // A clash with another NIGHT_SHIFT_NG entry leads to a different view call
                    // than a clash with any other category, which passes that category on.
                    conflictingDate.category === ScheduleType.NIGHT_SHIFT_NG -> nightShiftView?.dismissNightShiftDialog()
                    else -> nightShiftView?.showNightShiftTarget(conflictingDate.category!!)
                }
            }
        }
    }

    fun loadIntentData(extras: Intent) {
        val shiftNg = extras.getParcelableExtra<BundleNightShiftNg>(
            "AP8005_KEY_DATA"
        )
        // A missing action type defaults to 0; if the data extra is missing, the previous
        // bundleData is kept, and it starts out empty.
        requestType = extras.getIntExtra("AP8005_ACTION_TYPE", 0)
        shiftNg?.let {
            bundleData = it
        }
        dateSelects = bundleData.listDateSelect
        if (requestType == 1) {
            nightShiftView?.setNightShiftEnabled(true)
            bundleData.nightShiftNGItem?.let { item ->
                nightShiftNgItem = item
                originalNightShiftNgItem = item.clone()
                // The date comes from the item's date, else from the bundle start date; otherwise
                // selectedDate is left as it was.
                if (item.date != null) {
                    if (item.date != null) {
                        selectedDate = Calendar.getInstance()
                        selectedDate!!.time = item.date
                    }
                } else if (shiftNg?.startDate != null) {
                    selectedDate = Calendar.getInstance()
                    selectedDate!!.time = shiftNg.startDate
                }
                if (item.nightShiftNgType != null) {
                    nightShiftNgType = item.nightShiftNgType
                }
                reason = item.reason
            } ?: run {
                // Without an item to edit, the date starts at the current time from DateFormatter.
                selectedDate = DateFormatter.createNowCalendar()
            }
        } else if (requestType == 0) {
            // A new entry gets the bundle start date and NG_PAID_HOLIDAY only when a start date
            // exists; other requestType values skip both branches.
            if (shiftNg?.startDate != null) {
                selectedDate = Calendar.getInstance()
                selectedDate!!.time = shiftNg.startDate
                nightShiftNgType = NgReason.NG_PAID_HOLIDAY
            }
            nightShiftView?.setNightShiftEnabled(false)
        }
        // These view calls run for every requestType, passing null date, type or reason when none
        // was set.
        nightShiftView?.showNightShiftIndex(requestType)
        val date = if (selectedDate != null) {
            selectedDate!!.time
        } else {
            null
        }
        nightShiftView?.showNightShiftEndDate(date)
        nightShiftView?.showNightShiftDraft(nightShiftNgType)
        nightShiftView?.showNightShiftNote(reason)
        nightShiftView?.onNightShiftCleared()
    }

    /**
     * month is a Calendar.MONTH value and so zero-based; nothing happens when no date has been set
     * yet.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        if (selectedDate != null) {
            selectedDate!![Calendar.YEAR] = year
            selectedDate!![Calendar.MONTH] = month
            selectedDate!![Calendar.DAY_OF_MONTH] = day
            nightShiftView?.showNightShiftEndDate(
                selectedDate!!.time
            )
        }
    }
}
