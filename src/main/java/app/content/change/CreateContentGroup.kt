/*
 * Holds the raw and formatted text, chosen users and attachments gathered for creating a content
 * group.
 */
package app.content.change

import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment

data class CreateContentGroup(
    var text: String,
    var textFormatted: String,
    var selectedToUser: ArrayList<User>,
    var listAttachment: ArrayList<Attachment>
)
