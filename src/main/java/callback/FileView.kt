/*
 * Screen contract that shows a file with its approval status.
 */
package callback

import app.meeting4.ApprovalStatus

interface FileView : BaseView {
    fun showFile(approve: ApprovalStatus)
}
