/*
 * Declares nullable warning, error and info messages and a dialog dismissal, without extending
 * BaseView.
 */
package app.view.group

interface NotifierView {
    fun showWarning(message: String?)

    fun showError(message: String?)

    fun hideDialog()

    fun showInfo(message: String?)
}
