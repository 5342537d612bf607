/*
 * Models an attachment slot as attached with data, empty, or referenced only by ID.
 */
package jp.syvemex.app.presentation.model.common

import jp.syvemex.app.domain.model.common.Attachment

open class AttachmentState  {
    class AttachmentStateAttached(val attachment : Attachment) : AttachmentState()
    class AttachmentStateEmpty : AttachmentState()
    class AttachmentStateById(val attachmentId : String) : AttachmentState()
}
