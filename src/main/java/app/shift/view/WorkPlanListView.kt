package app.shift.view

import app.model.base.ScheduleType
import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.shift.WorkPlanItem

/**
 * Contract for a work plan list that shows a period, a title and a memo, and manages selection and
 * saving.
 */
interface WorkPlanListView : BaseView {

    /**
     * Shows the work plan period
     *
     * @param startDateMillis Start date
     * @param startTime Start time
     * @param endTime End time
     */
    fun showWorkPlanPeriod(
        startDateMillis: Date,
        startTime: Long,
        endTime: Long
    )

    /**
     * Shows the work plan title
     *
     * @param title Work plan title
     */
    fun showWorkPlanTitle(title: String?)

    /**
     * @param date Start date
     */
    fun showWorkPlanStartDate(date: Date?)

    /**
     * Receives the item before and after an edit so both states can be shown.
     */
    fun showWorkPlanChange(before: WorkPlanItem?, after: WorkPlanItem)

    /**
     * Set work plan memo
     *
     * @param memo Work plan memo
     */
    fun showWorkPlanNote(memo: String?)

    /**
     * targetReached controls whether loading state is shown.
     */
    fun setWorkPlanLoading(targetReached: Boolean)

    /**
     * Displays empty work plan list state
     */
    fun showWorkPlanEmpty()

    /**
     * ids are the work plan ids currently selected.
     */
    fun showSelectedWorkPlanIds(ids: ArrayList<Int>)

    /**
     * Clears the selected ids, not the form input.
     */
    fun clearWorkPlanSelection()

    /**
     * Reloads the list from its source, as opposed to refreshWorkPlans.
     */
    fun reloadWorkPlans()

    /**
     * Confirms work plan selection
     */
    fun confirmWorkPlan()

    /**
     * Xử lý khi lưu xong công việc
     */
    fun onWorkPlanCleared()

    /**
     * Bật/tắt nút lưu công việc
     *
     * @param enabled true để bật, false để tắt
     */
    fun setWorkPlanEnabled(enabled: Boolean)

    /**
     * Confirmation called from the confirm dialog, as opposed to confirmWorkPlan.
     */
    fun confirmWorkPlanConfirmDialog()
    fun refreshWorkPlans()

    /**
     * Hiển thị điều kiện lưu công việc
     *
     */
    fun setWorkPlanSaveEnabled(enabled: Boolean)

    /**
     * Hiển thị lịch đặt công việc
     *
     * @param calendarType Loại lịch (start/end)
     */
    fun showWorkPlanTarget(calendarType: ScheduleType)

    /**
     * Hiển thị index trong danh sách
     *
     * @param position Vị trí được chọn
     */
    fun showWorkPlanIndex(position: Int)

    /**
     * Hiển thị các lịch công việc đã chọn
     */
    fun showWorkPlanSaved()

    /**
     * Clear work plan form and selections
     */
    fun clearWorkPlanForm()

    /**
     * Đóng dialog đặt công việc
     */
    fun dismissWorkPlanDialog()
}
