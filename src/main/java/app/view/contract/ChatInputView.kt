/*
 * Screen contract for chat input: set text, clear it, toggle loading.
 */
package app.view.contract

import callback.BaseView

interface ChatInputView : BaseView {
    fun showChatText(text: String)

    fun clearChatInput()

    fun showLoading(busy: Boolean)
}
