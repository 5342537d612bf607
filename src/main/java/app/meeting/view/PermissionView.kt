/*
 * Declares, for a BaseView implementer, setting a granted flag and showing a permission rationale.
 */
package app.meeting.view

import callback.BaseView

interface PermissionView: BaseView {
    fun setPermissionGranted(granted: Boolean)
    fun showPermissionRationale()
}
