/*
 * Screen contract, extending BaseView, through which attachment data reaches the view: the whole
 * list or single changes by index or removal, a busy state, a picker opened for one target
 * attachment, and errors passed as a Throwable.
 */
package app.view.contract

import callback.BaseView
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType

interface AttachedFilesView : BaseView {
    fun showAttachments(list: List<Attachment>, isChatRoomNui: Boolean)

    fun showAttachmentCount(count: Int)

    fun updateAttachment(index: Int, attachment: Attachment)

    fun removeAttachment(remove: Attachment)

    fun setAttachmentBusy(busy: Boolean)

    fun showAttachmentPicker(title: String, list: ArrayList<Attachment>, target: Attachment, containerType: ContainerType)

    fun hideAttachmentPicker()

    fun showAttachmentError(throwable: Throwable)

    fun backToPreviousScreen()
}
