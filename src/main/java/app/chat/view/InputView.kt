package app.chat.view

import callback.BaseView

interface InputView : BaseView {
    fun setInputEnabled(enabled: Boolean)
    fun showInputError(message: String)
    /**
     * seconds is passed through as given. Counting down is up to the implementation.
     */
    fun showCountdown(model: String, seconds: Int)
    fun showLoading(isLoading: Boolean)
}
