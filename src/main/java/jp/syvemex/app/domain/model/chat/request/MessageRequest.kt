/*
 * Holds one chat message post (room, type, text, attachment and raw post time) copied from a
 * ChatRequestBody.MessagePost by the companion factory, and exposes the post time reformatted into
 * a display label through string resources.
 */
package jp.syvemex.app.domain.model.chat.request

import app.util.AppEnvironment
import util.DateUtils3
import java.text.ParseException
import java.util.Date
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody as ChatMessageResponse

class MessageRequest() {

    var roomId: String? = null
    var msgType: String? = null
    var msgText: String? = null
    var attachment: Attachment? = null
    var postTime: String? = null

    /**
     * The getter is recomputed on each access, so when the fallback to the current time applies,
     * the shown time changes from one read to the next.
     */
    val postTimeDisplay: String
        get() {
            // Expects ISO-style text with milliseconds and a numeric offset such as +0900; other
            // text is treated as unparseable.
            val formatSource =
                DateUtils3.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.JAPAN)
            val formatDest = DateUtils3.getDateFormat(
                AppEnvironment.instance.getString2(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_2),
                Locale.JAPAN
            )

            // A null postTime or text not matching this pattern falls back to the current time.
            val postTimeParse: Date? = postTime?.let { try { formatSource.parse(it) } catch (e: ParseException) { null } }
            // The parsed time is formatted with the resource pattern and then placed into the
            // post-time template.
            val postTimeStr = formatDest.format(postTimeParse ?: Date())

            return String.format(
                AppEnvironment.instance.getString2(R.string.AP8101_TITLE_POST_TIME),
                postTimeStr
            )
        }

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatMessageResponse.MessagePost): MessageRequest {
            return MessageRequest().apply {
                roomId = entity.roomId
                msgType = entity.msgType
                msgText = entity.msgText
                // A null attachment stays null; otherwise it is converted through
                // Attachment.CREATOR.
                attachment = entity.attachment?.let { Attachment.CREATOR.convertFromAttachmentMessage(it) }
                postTime = entity.postTime
            }
        }
    }
}
