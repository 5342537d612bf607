package app.shift.view

import app.model.base.ScheduleType
import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.shift.OtherPlanItem

/**
 * Interface defining the contract for other plan view operations
 *
 * Handles other plan calendar providing
 * loading, date selection, and form management.
 */
interface OtherPlanView : BaseView {
    /**
     * Shows other plan details
     */
    fun showOtherPlanChange(before: OtherPlanItem?, after: OtherPlanItem)

    /**
     * Shown when no other plans exist.
     */
    fun showOtherPlanEmpty()

    /**
     * position is the list index of the plan to be shown in order.
     */
    fun showOtherPlanOrder(position: Int)

    /**
     * Called after an other plan is saved.
     */
    fun showOtherPlanSaved()

    /**
     * size is the number of other plans in the list.
     */
    fun showOtherPlanCount(size: Int)

    /**
     * Shows a plan's start date together with its title.
     */
    fun showOtherPlanSchedule(startDate: Date, title: String)

    /**
     * Displays loading indicator for other plan calendar
     */
    fun showOtherPlanLoading()

    /**
     * Displays start date picker for other plan
     *
     * @param date Start date
     */
    fun showOtherPlanStartDate(date: Date)

    /**
     * Displays end date picker for other plan
     *
     * @param date End date
     */
    fun showOtherPlanEndDate(date: Date)

    /**
     * Resets other plan form to initial state
     */
    fun resetOtherPlanForm()

    /**
     * Hiển thị lịch đặt other plan
     *
     * @param calendarType Loại lịch (start/end)
     */
    fun showOtherPlanTarget(calendarType: ScheduleType)

    /**
     * Hiển thị index trong danh sách
     *
     * @param position Vị trí được chọn
     */
    fun showOtherPlanIndex(position: Int)

    /**
     * Đóng dialog đặt other plan
     */
    fun dismissOtherPlanDialog()

    /**
     * Hiển thị ghi chú other plan
     *
     * @param memo Nội dung ghi chú
     */
    fun showOtherPlanNote(memo: String?)

    /**
     * Triggers reload of other plan events
     */
    fun reloadOtherPlans()

    /**
     * Xử lý khi lưu xong other plan
     */
    fun onOtherPlanCleared()

    /**
     * Bật/tắt nút lưu other plan
     *
     * @param enabled true để bật, false để tắt
     */
    fun setOtherPlanEnabled(enabled: Boolean)

    /**
     * Confirms other plan selection
     */
    fun confirmOtherPlan()
}
