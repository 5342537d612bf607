/*
 * Adds one reload callback to BaseView.
 */
package app.view.group

import callback.BaseView

interface ReloadView : BaseView {
    fun onReload()
}
