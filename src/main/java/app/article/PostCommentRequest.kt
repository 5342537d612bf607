/*
 * Builds a comment payload from domain attachments: those without a file id are dropped, the rest
 * become AttachmentInfo entries in input order, and text, formatted contents and recipients pass
 * through unchanged.
 */
package app.article

import jp.syvemex.app.domain.model.common.Attachment

data class PostCommentRequest(
    val text: String?,
    val contentsFormatted: String?,
    val toUserIds: List<String>,
    val attachments: List<AttachmentInfo>
) {
    companion object {
        fun convertFromData(text: String?, contentsFormatted: String?, toUserIds: List<String>, attachments: List<Attachment>): PostCommentRequest {
            val attachmentInfoList = ArrayList<AttachmentInfo>()
            val attachmentList = ArrayList<Attachment>()

            // Only attachments that already have a file id are sent
            attachments.forEach {
                if (!it.fileId.isNullOrEmpty()) {
                    attachmentList.add(it)
                }
            }

            // Example: attachments with fileIds "a", null and "" give one AttachmentInfo for "a",
            // with attachmentId null and missing sizes set to 1.
            attachmentList.forEach {
                val attachmentInfo = AttachmentInfo.convertFromAttachment(it)
                attachmentInfoList.add(attachmentInfo)
            }

            val postCommentRequest = PostCommentRequest(text, contentsFormatted, toUserIds, attachmentInfoList)

            return postCommentRequest
        }
    }
}
