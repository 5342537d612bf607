/*
 * View callback that shows a message string to the user.
 */
package app.ui.listener

import callback.BaseView

interface MessageListener : BaseView {

    fun showMessage(message: String)

}
