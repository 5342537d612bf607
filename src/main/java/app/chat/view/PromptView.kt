package app.chat.view

import callback.BaseView

interface PromptView : BaseView {
    /**
     * Needs both a title and a message.
     */
    fun showDialogMessage(title: String, message: String)
}
