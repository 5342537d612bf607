/*
 * Extends PickerView with one extra call that shows an error message string.
 */
package app.chat.view

import callback.PickerView

interface ChatBaseView : PickerView {
    fun showErrorMessage(message: String)
}
