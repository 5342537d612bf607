/*
 * Builds an immutable comment update request, turning domain attachments into AttachmentInfo
 * entries and dropping those that have no file id yet.
 */
package app.article

import jp.syvemex.app.domain.model.common.Attachment

data class PutCommentRequest(
    val id: String,
    val text: String,
    val contentsFormatted: String,
    val toUserIds: List<String>,
    val attachments: List<AttachmentInfo>
) {
    companion object {
        fun convertFromData(
            id: String,
            text: String,
            contentsFormatted: String,
            toUserIds: List<String>,
            attachments: List<Attachment>
        ): PutCommentRequest {
            val mAttachments: ArrayList<AttachmentInfo> = ArrayList<AttachmentInfo>()
            val tmpList: ArrayList<Attachment> = ArrayList<Attachment>()
            // Only attachments that already have an uploaded file id are sent
            for (att in attachments) {
                if (!att.fileId.isNullOrEmpty()) {
                    tmpList.add(att)
                }
            }

            // The size check only skips an empty loop: with no qualifying attachments the request
            // still gets an empty list, never null.
            if (tmpList.size > 0) {
                for (att in tmpList) {
                    mAttachments.add(AttachmentInfo.convertFromAttachment(att))
                }
            }
            // Order is kept: attachments appear in the same order as the input, minus the filtered
            // ones.
            return PutCommentRequest(id, text, contentsFormatted, toUserIds, mAttachments)
        }
    }
}
