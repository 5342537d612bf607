/*
 * Chat message body with a type that defaults to TYPE_TEXT (0), plus nullable text and attachment
 * fields.
 */
package jp.syvemex.app.domain.model.chat

import jp.syvemex.app.domain.model.chat.request.SendMessageRequest

class MessagePayload {

    var type = 0

    var text: String? = null

    var attachment: SendMessageRequest.Attachment2? = null

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_ATTACHMENT = 2
    }
}
