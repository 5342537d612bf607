/*
 * Holds a posted article, built from a ChatRequestBody.ArticlePost the same way ApproveRequest is,
 * and formats its post time the same way.
 */
package jp.syvemex.app.domain.model.chat.request

import app.util.AppEnvironment
import app.util.DateFormatter

import java.text.ParseException
import java.util.Date
import java.util.Locale

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment

class PostRequest {

    var attachments: ArrayList<Attachment>? = ArrayList()

    var contents: String? = null

    var groupId: String? = null

    var postTime: String? = null

    /**
     * Parses postTime as an ISO date with milliseconds and offset, reformats it with the pattern
     * from string resources, and puts it into the post-time title template.
     */
    val postTimeDisplay: String
        get() {
            val format1 = DateFormatter.createDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.JAPAN)
            val format2 = DateFormatter.createDateFormat(AppEnvironment.getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT_2), Locale.JAPAN)
            // A null or wrongly formatted postTime falls back to the current time.
            val date = this.postTime?.let { try { format1.parse(it) } catch (e: ParseException) { null } }
            return String.format(AppEnvironment.getString(R.string.AP8101_TITLE_POST_TIME), format2.format(date ?: Date()))
        }

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: ChatRequestBody.ArticlePost): PostRequest {
            val result = PostRequest()
            result.groupId = entity.groupId
            result.contents = entity.text
            // Each attachment is converted with the shared approval-attachment converter, keeping
            // the entity's order.
            entity.attachments.forEach {
                result.attachments?.add(Attachment.convertFromApproveAttachmentEntity(it))
            }
            result.postTime = entity.postTime

            return result
        }
    }
}
