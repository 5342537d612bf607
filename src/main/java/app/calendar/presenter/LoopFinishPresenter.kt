/*
 * Keeps the end rule for a repeating event (no end, a repeat count or an end date) and mirrors
 * each choice to a DatePickerView2. Each select method stores its value and sets finishType, then
 * dispatchFinishType picks the view call for that type before the value is pushed to the picker.
 * The refresh methods send the stored date or count again. View calls are skipped when no view is
 * attached.
 */
package app.calendar.presenter

import app.view.DatePickerView2
import jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment
import java.util.Date

/**
 *  ループイベントの終了日を設定する [SelectLoopFinishFragment] プレゼンター
 */

class LoopFinishPresenter {

    // ビュー
    private var view: DatePickerView2? = null

    var finishType = SelectLoopFinishFragment.RepeatEndType.INFINITY
        private set
    /**
     * timesCount and endDate keep their last values when the type changes, so the refresh methods
     * can send them again.
     */
    var timesCount = 1
        private set
    var endDate = Date()
        private set

    fun attachView(view: DatePickerView2) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }


    private fun dispatchFinishType() {
        when (finishType) {
            SelectLoopFinishFragment.RepeatEndType.INFINITY -> view?.confirmDate()
            SelectLoopFinishFragment.RepeatEndType.TIMES -> view?.hideDatePicker()
            SelectLoopFinishFragment.RepeatEndType.DATE_END -> view?.cancelDate()
        }
    }

    fun selectEndDate(dateEnd: Date) {
        finishType = SelectLoopFinishFragment.RepeatEndType.DATE_END
        endDate = dateEnd
        dispatchFinishType()
        view?.setPickedDate(endDate)
    }

    fun selectTimes(times: Int) {
        finishType = SelectLoopFinishFragment.RepeatEndType.TIMES
        timesCount = times
        dispatchFinishType()
        view?.setPickedMonth(this.timesCount)
    }

    fun refreshEndDate() {
        view?.setMinDate(endDate)
    }

    fun selectInfinity() {
        finishType = SelectLoopFinishFragment.RepeatEndType.INFINITY
        dispatchFinishType()
    }

    fun refreshTimesCount() {
        view?.setPickedYear(timesCount)
    }

}
