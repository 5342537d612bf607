/*
 * Builds a request body for a comment on an article, keeping only the attachments that carry a
 * file id and converting them to AttachmentInfo.
 */
package app.article

import jp.syvemex.app.domain.model.common.Attachment

data class CreateScheduleCommentRequest(
    val articleId: String?,
    val content: String?,
    val contentsFormatted: String?,
    val toUsers: List<String>,
    val attachmentInfos: List<AttachmentInfo>,
    val postTime: String?
    ) {
    companion object {
        /**
         * Attachments whose fileId is null or empty are dropped before conversion, so infoList can
         * be shorter than attachments; for example, three attachments with one blank fileId yield
         * two AttachmentInfo entries, in their original order.
         */
        fun convertFromData(articleId: String?,content: String?, contentsFormatted: String?,
                            toUsers: List<String>, attachments: List<Attachment>, postTime: String?)
                : CreateScheduleCommentRequest {

            val infoList: ArrayList<AttachmentInfo> = arrayListOf()

            val fileList: ArrayList<Attachment> = arrayListOf()
            attachments.forEach {
                if (!it.fileId.isNullOrEmpty()) {
                    fileList.add(it)
                }
            }

            fileList.forEach {
                infoList.add(AttachmentInfo.convertFromAttachment(it))
            }

            return CreateScheduleCommentRequest(articleId, content, contentsFormatted, toUsers, infoList, postTime)
        }
    }
}
