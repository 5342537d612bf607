package app.shift.view

import app.model.base.ScheduleType
import app.model.base.ShiftItem
import callback.BaseView
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.domain.model.shift.NightShiftSuggestItem
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import jp.syvemex.app.domain.model.shift.Suggestion
import jp.syvemex.app.domain.model.shift.WorkPlanItem

/**
 * Shows the work plan dialog, with its ranges, conflicts, suggestions and details of related
 * items.
 */
interface WorkPlanView : BaseView {

    fun showWorkPlanRange(calendarType: ScheduleType, item: ShiftItem)

    fun showWorkPlanLoading()

    fun showWorkPlanDetail(workPlanItem: WorkPlanItem?)

    /**
     * Called with the same calendarType and item pair as showWorkPlanRange, to flag a clash for
     * that range.
     */
    fun showWorkPlanConflict(calendarType: ScheduleType, item: ShiftItem)

    fun clearWorkPlanInput()

    /**
     * Displays a suggested plan to the user.
     */
    fun showSuggestion(suggestionEntity: Suggestion)

    /**
     * Hiển thị calendar để chọn ngày
     *
     * @param calendarType Loại calendar
     */
    fun showWorkPlanDate(calendarType: ScheduleType)

    /**
     * Hiển thị position được chọn
     *
     * @param position Vị trí được chọn
     */
    fun showSelectedIndex(position: Int)

    /**
     * show other plan detail
     */
    fun showOtherPlanDetail(item: OtherPlanItem?)

    /**
     * Show night shift suggestion dialog
     */
    fun showNightShiftSuggestion(item: NightShiftSuggestItem?)

    /**
     * Hiển thị shift mặc định
     *
     * @param calendarType Loại calendar
     * @param shiftItem First shift item
     * @param nextShiftItem Second shift item
     */
    fun showDefaultWorkPlan(
        calendarType: ScheduleType,
        shiftItem: ShiftItem,
        nextShiftItem: ShiftItem
    )

    /**
     * Hiển thị chi tiết ca đêm NG
     *
     * @param nightShiftNgItem Dữ liệu ca đêm NG
     */
    fun showNightShiftNgDetail(nightShiftNgItem: NightShiftNGItem?)

    /**
     * Hiển thị chi tiết ngày nghỉ
     *
     * @param dayOffItem Dữ liệu ngày nghỉ
     */
    fun showDayOffDetail(dayOffItem: DayOffItem?)

    /**
     * Close dialog
     */
    fun dismissDialog()
}
