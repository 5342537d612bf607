/*
 * Mutable holder for one attachment's URI, video flag, size, text content and domain Attachment;
 * isNewImage defaults to true.
 */
package app.calendar.share

import android.net.Uri
import jp.syvemex.app.domain.model.common.Attachment

class AttachmentItem {
    var uri: Uri? = null
    var isVideo: Boolean = false
    var size: Long = 0
    var textCheckFile: String? = null
    var content: String? = null
    var attachment: Attachment? = null
    var isNewImage = true
}
