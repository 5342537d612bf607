package app.shift.view

import app.model.base.ScheduleType
import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.shift.DayOffItem

/**
 * Interface defining the contract for day-off view operations
 *
 * Handles day-off (holiday/time-off) calendar providing
 * loading, date selection, and form management.
 */
interface DayOffView : BaseView {
    /**
     * Shows day-off details
     *
     */
    fun showDayOffChange(before: DayOffItem?, after: DayOffItem)

    /**
     * Shows day-off count
     *
     * @param size Số lượng day-off
     */
    fun showDayOffCount(size: Int)

    /**
     * Displays loading indicator for day-off calendar
     */
    fun showDayOffLoading()

    /**
     * Displays start date picker for day-off
     *
     * @param date Start date
     */
    fun showDayOffStartDate(date: Date)

    /**
     * Displays end date picker for day-off
     *
     * @param date End date
     */
    fun showDayOffEndDate(date: Date?)

    /**
     * Resets day-off form to initial state
     */
    fun showDateEmpty()

    /**
     * Hiển thị lịch đặt ngày nghỉ
     *
     * @param calendarType Loại lịch (start/end)
     */
    fun showDayOffTarget(calendarType: ScheduleType)

    /**
     * Hiển thị index trong danh sách
     *
     * @param position Vị trí được chọn
     */
    fun showDayOffIndex(position: Int)

    /**
     * Hiển thị trạng thái trống khi không có data
     */
    fun showDayOffEmpty()

    /**
     * Đóng dialog/form đặt ngày nghỉ
     */
    fun hideDayOffDialog()

    /**
     * Hiển thị ghi chú ngày nghỉ
     *
     * @param memo Nội dung ghi chú
     */
    fun showDayOffNote(memo: String?)

    /**
     * Xử lý khi lưu xong ngày nghỉ
     */
    fun onDayOffCleared()

    /**
     * Bật/tắt nút lưu ngày nghỉ
     *
     * @param enabled true để bật, false để tắt
     */
    fun setDayOffEnabled(enabled: Boolean)

    /**
     * Displays error message
     *
     * @param message Error message to display
     */
    fun showDayOffError(message: String?)

    /**
     * Confirms day-off selection
     */
    fun confirmDayOff()

    /**
     * Triggers reload of day-off list
     */
    fun reloadDayOffs()
}
