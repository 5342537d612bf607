/*
 * Collects the fields of a broadcast to offices, each mapped by Gson to the JSON key in its
 * SerializedName annotation and null until set.
 */
package app.article

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.request.ChatFile
import app.util.AppEnvironment

class BroadcastRequest {
    @SerializedName("content")
    var content: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("officeGroupId")
    var officeGroupId: String? = null

    @SerializedName("officeGroupName")
    var officeGroupName: String? = null

    @SerializedName("toOfficeIds")
    var toOfficeIds: List<String>? = null

    @SerializedName("templateId")
    var templateId: String? = null

    @SerializedName("notifyId")
    var notifyId: String? = null

    @SerializedName("attachments")
    var attachments: List<ChatFile>? = null

    @SerializedName("filePathUrls")
    var filePathUrls: List<String>? = null

    @SerializedName("sendType")
    var sendType: String? = null

    /**
     * Reads the BROADCAST_NOTIFICATION string resource through the AppEnvironment singleton; the
     * result ignores title and every other field of this request.
     */
    fun getBroadcastNotificationTitle(): String {
        val broadcastNotificationTitle = AppEnvironment.instance.getString2(R.string.BROADCAST_NOTIFICATION)

        return broadcastNotificationTitle
    }
}
