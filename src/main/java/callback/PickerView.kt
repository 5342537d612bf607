/*
 * Picker screen contract. It pushes a time, index, position, selection, values and visibility
 * states to the screen. getPickerRange is the one call that reads back from the screen, returning
 * its current range as a Pair.
 */
package callback

import app.community.ScheduledMessage

interface PickerView : BaseView {
    fun showPickerTime(time: String, timestamp: Long)
    fun showPickerIndex(index: Int)
    fun showPickerPosition(position: Int)
    fun showPickerSelection(selected: Int)
    /**
     * The values are vararg after the text, so a caller may pass any number of Ints, including
     * none.
     */
    fun showPickerValues(text: String, vararg values: Int)
    fun showPickerPair(first: Int, second: Int)
    /**
     * message is nullable, so the screen must handle having no scheduled message.
     */
    fun showPickerOptions(message: ScheduledMessage?)
    fun showPickerState(index: Int, isVisible: Boolean)
    fun showPickerCount(count: Int)
    fun showPickerMessage(messageId: Int)
    fun showPickerEmpty()
    fun showPickerError()
    fun setPickerVisible(isVisible: Boolean)
    fun setPickerEnabled(isEnabled: Boolean)
    fun setPickerLoading(isLoading: Boolean)
    fun getPickerRange(): Pair<Int, Int>
}
