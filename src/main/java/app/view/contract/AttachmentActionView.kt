/*
 * Screen contract for actions on one Attachment; copy may be called with no item, while move also
 * needs a uuid string.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.Attachment

interface AttachmentActionView : BaseView {

    fun showAttachmentAction(item: Attachment)

    fun showAttachmentCopy(item: Attachment?, list: ArrayList<Attachment>)

    fun showAttachmentMove(list: ArrayList<Attachment>, item: Attachment, uuid: String)

}
