/*
 * Screen contract that displays one file name string.
 */
package app.view.contract

import callback.BaseView

interface FileNameView : BaseView {

    fun showFileName(name: String)

}
