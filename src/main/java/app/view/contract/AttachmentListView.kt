/*
 * Screen contract for a list of HospitalNotification entries with attachment actions: diff-based
 * updates, choosing among attachments, opening a Room's attachment by uuid, and separate busy and
 * loading flags.
 */
package app.view.contract

import androidx.recyclerview.widget.DiffUtil
import callback.BaseView
import jp.syvemex.app.domain.model.HospitalNotification
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.common.Attachment

interface AttachmentListView : BaseView {
    fun showAttachmentSelection(list: ArrayList<Attachment>, target: Attachment)

    fun showRoomAttachment(room: Room, uuid: String)

    fun showAttachmentIndexes(newIndexList: ArrayList<Int>)

    fun setAttachmentListBusy(busy: Boolean)

    /**
     * result is nullable, so an implementation must also handle a list delivered with no DiffUtil
     * result.
     */
    fun showAttachmentDiff(list: List<HospitalNotification>, result: DiffUtil.DiffResult?, hasAttachment: Boolean, isShowMeetingTab:Boolean)

    fun hideAttachmentList()

    fun showAttachmentEmpty()

    fun setAttachmentListLoading(busy: Boolean)

    fun removeAttachmentItem(target: Attachment)

}
