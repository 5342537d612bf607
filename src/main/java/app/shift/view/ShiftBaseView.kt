package app.shift.view

import callback.SelectModelView

/**
 * Interface định nghĩa callback khi chọn shift model
 */
interface ShiftBaseView : SelectModelView
