/*
 * Lets its caller drive a shift memo editing screen: it pushes selections, details, errors and a
 * remaining count, asks whether editing is allowed, and ends editing.
 */
package app.shift.view

import callback.BaseView
import jp.syvemex.app.domain.model.shift.MemoEdits

interface ShiftInputView : BaseView {
    fun showShiftSelection(name: String, item: MemoEdits, postion:Int)
    fun showErrorMessage(message: String?)
    fun showRemainingCount(count: Int)
    fun isEditable(): Boolean
    fun showShiftDetail(shift: MemoEdits)
    fun finishEditing()
}
