/*
 * Turns a domain Attachment into the AttachmentInfo sent with requests: attachmentId is left null,
 * fileId is copied, a missing width or height becomes 1, and getMimeType picks a type label.
 */
package app.article

import jp.syvemex.app.domain.model.common.Attachment

data class AttachmentInfo(
    val attachmentId: String?,
    val fileId: String?,
    val mimeType: String,
    val width: Int,
    val height: Int,
) {
    companion object {
        fun convertFromAttachment(attachment: Attachment): AttachmentInfo {
            val attachmentInfo = AttachmentInfo(
                attachmentId = null,
                fileId = attachment.fileId,
                mimeType = getMimeType(attachment),
                width = attachment.width ?: 1,
                height = attachment.height ?: 1
            )

            return attachmentInfo
        }

        /**
         * Flags are checked in the order gif, image, video, so an attachment marked both gif and
         * image yields "gif"; other attachments fall back to their file name, or to "file" when
         * there is no name.
         */
        fun getMimeType(attachment: Attachment): String {
            if (attachment.isGif) {
                return "gif"
            } else if (attachment.isImage) {
                return "image"
            } else if (attachment.isVideo) {
                return "video"
            } else {
                val name = attachment.name
                if (name != null) {
                    // Other files use the part of the name after the dot as their type
                    var startIndex = name.indexOf(".")
                    // indexOf finds the first dot, so "report.tar.gz" gives "tar.gz"; a name with
                    // no dot (-1) or starting with a dot (0) is returned whole.
                    if (startIndex > 0) {
                        startIndex += 1
                        return name.substring(startIndex, name.length)
                    } else {
                        return name
                    }
                } else {
                    return "file"
                }
            }
        }
    }
}
