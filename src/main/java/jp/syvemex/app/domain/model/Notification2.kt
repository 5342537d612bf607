/*
 * Models one notification, built either from a stored NotificationDetail, whose attachments are
 * parsed with Gson, or from a NoticeMessage, whose attachments are taken as they are. The content
 * helpers use StringUtils to decide whether the body is a Vimeo embed or HTML and to build the
 * HTML to show. equals compares all seven fields, while hashCode leaves out attachments, which
 * still gives equal objects equal hashes.
 */
package jp.syvemex.app.domain.model

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.meeting4.Attachment2
import app.meeting4.NoticeMessage
import java.lang.reflect.Type
import java.util.Date
import jp.syvemex.app.common.extension.StringUtils
import app.model.realm.NotificationDetail
import app.constants.HashHelper

data class Notification2 (
        var id: String? = null,
        var title: String? = null,
        var postTime: Date? = null,
        var content: String? = null,
        var read: Boolean? = null,
        var pageTransition: String? = null,
        var attachments: ArrayList<Attachment2>? = null
) {

    companion object {
        /**
         * pageTransition is not carried over from the stored entity, so it stays null.
         */
        fun convertFromEntity(src: NotificationDetail): Notification2 {
            return Notification2(
                    id = src.id,
                    title = src.title,
                    postTime = src.postTime,
                    content = src.content,
                    read = src.read,
                    attachments = src.attachments?.let {
                        // The TypeToken supplies the generic list type, which Gson cannot read
                        // from ArrayList at runtime because of erasure.
                        GsonBuilder().create().fromJson<ArrayList<Attachment2>>(it, object : TypeToken<ArrayList<Attachment2?>?>(){}.type)
                    }
            )
        }

        fun convertToModel(notificationEntity: NoticeMessage): Notification2 {
            return Notification2(
                    id = notificationEntity.id,
                    title = notificationEntity.title,
                    postTime = notificationEntity.postTime,
                    content = notificationEntity.content,
                    read = notificationEntity.read,
                    pageTransition = notificationEntity.pageTransition,
                    attachments = notificationEntity.attachments
            )
        }

        /**
         * T is not checked against typeToken, so a mismatch shows up only where the caller uses
         * the result.
         */
        fun <T> parseArray(json: String, typeToken: Type): T? {
            return GsonBuilder().create().fromJson<T?>(json, typeToken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Notification2) {
            if (id != other.id) return false
            if (title != other.title) return false
            if (postTime != other.postTime) return false
            if (content != other.content) return false
            if (read != other.read) return false
            if (pageTransition != other.pageTransition) return false
            if (attachments != other.attachments) return false
            return true
        }
        // Only arguments that are not a Notification2, null included, reach the identity
        // comparison, which is false for them.
        return super.equals(other)
    }

    /**
     * Returns the path of the first attachment, or null when the list is null or empty.
     */
    fun getFirstImageIfHave(): String? {
        if (!attachments.isNullOrEmpty())
            return attachments?.get(0)?.path
        return null
    }

    fun isVimeoContent(): Boolean {
        return content != null && StringUtils.isVimeo(content!!)
    }

    /**
     * For Vimeo content only the extracted embed is turned into HTML. If extraction yields null,
     * or content is null, the result is an empty string rather than null.
     */
    fun getHtmlContent() : String {
        return if (isVimeoContent()) {
            content?.let { con ->
                val vimeoIframe = StringUtils.extractVimeo(con)
                vimeoIframe?.let {
                    StringUtils.toHtml(vimeoIframe)
                } ?: run {
                    ""
                }
            } ?: run {
                ""
            }
        } else {
            content?.let { con ->
                StringUtils.toHtml(con)
            } ?: run {
                ""
            }
        }
    }

    fun hasHtmlContent(): Boolean {
        return content != null && StringUtils.containsHtml(content!!)
    }

    /**
     * Folds the fields in declaration order using HashHelper.prime(). Null fields count as 0, so
     * an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = HashHelper.prime() * result + (title?.hashCode() ?: 0)
        result = HashHelper.prime() * result + (postTime?.hashCode() ?: 0)
        result = HashHelper.prime() * result + (content?.hashCode() ?: 0)
        result = HashHelper.prime() * result + (read?.hashCode() ?: 0)
        result = HashHelper.prime() * result + (pageTransition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Notification(id=$id, title=$title, postTime=$postTime, content=$content" +
                ", read=$read, pageTransition=$pageTransition, attachments=$attachments)"
    }
}
