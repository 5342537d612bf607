package app.shift.view

import app.model.base.NgReason
import app.model.base.ScheduleType
import callback.BaseView
import java.util.Date
import jp.syvemex.app.domain.model.shift.NightShiftNGItem

/**
 * Interface defining the contract for night shift NG view operations
 *
 * Handles night shift NG calendar providing
 * loading, date selection, and form management.
 */
interface NightShiftView : BaseView {
    /**
     * Shows night shift NG details
     */
    fun showNightShiftNgChange(before: NightShiftNGItem?, after: NightShiftNGItem)

    /**
     * Displays loading indicator for night shift calendar
     */
    fun showNightShiftLoading()

    /**
     * Displays start date picker for night shift
     *
     * @param date Start date
     */
    fun showNightShiftStartDate(date: Date)

    /**
     * Displays end date picker for night shift
     *
     * @param date End date
     */
    fun showNightShiftEndDate(date: Date?)

    /**
     * Resets night shift form to initial state
     */
    fun showDateEmptyError()

    /**
     * Hiển thị chi tiết ca đêm NG
     *
     * @param suggestionEntity Chi tiết ca đêm NG
     */
    fun showNightShiftDraft(suggestionEntity: NgReason?)

    /**
     * Hiển thị lịch đặt ca đêm NG
     *
     * @param calendarType Loại lịch (start/end)
     */
    fun showNightShiftTarget(calendarType: ScheduleType)

    /**
     * Hiển thị index trong danh sách
     *
     * @param position Vị trí được chọn
     */
    fun showNightShiftIndex(position: Int)

    /**
     * Đóng dialog đặt ca đêm NG
     */
    fun dismissNightShiftDialog()

    /**
     * Clear night shift NG data
     */
    fun clearNightShiftNg()

    /**
     * Hiển thị ghi chú ca đêm NG
     *
     * @param memo Nội dung ghi chú
     */
    fun showNightShiftNote(memo: String?)

    /**
     * Xử lý khi lưu xong ca đêm NG
     */
    fun onNightShiftCleared()

    /**
     * Bật/tắt nút lưu ca đêm NG
     *
     * @param enabled true để bật, false để tắt
     */
    fun setNightShiftEnabled(enabled: Boolean)

    /**
     * Confirms night shift selection
     */
    fun confirmNightShift()

    /**
     * Triggers reload of night shift list
     */
    fun reloadNightShifts()
}
