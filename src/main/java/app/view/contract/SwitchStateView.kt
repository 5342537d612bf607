/*
 * MemberView contract that adds one on or off switch state.
 */
package app.view.contract

import callback.MemberView

interface SwitchStateView : MemberView {
    fun setSwitchState(on: Boolean)
}
