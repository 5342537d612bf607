/*
 * Screen contract showing a boolean value under a string key.
 */
package app.view.contract

import callback.BaseView

interface SwitchView : BaseView {

    fun showSwitchState(key: String, value: Boolean)

}
