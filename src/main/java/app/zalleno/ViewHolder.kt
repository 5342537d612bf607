/*
 * Holds a nullable SelectMrMemberView, set by attach and cleared by detach.
 */
package app.zalleno

import app.view.contract.SelectMrMemberView

class ViewHolder {

    private var view: SelectMrMemberView? = null

    fun attach(view: SelectMrMemberView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

}
