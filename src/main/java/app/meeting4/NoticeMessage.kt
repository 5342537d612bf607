/*
 * Models a notice for Gson: title, content, attachments, post time, read flag and a pageTransition
 * string, all nullable.
 */
package app.meeting4

import java.util.Date
import com.google.gson.annotations.SerializedName

class NoticeMessage : BaseModel() {
    @SerializedName("attachments")
    var attachments: ArrayList<Attachment2>? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("pageTransition")
    var pageTransition: String? = null
    @SerializedName("postTime")
    var postTime: Date? = null
    /**
     * Nullable, so callers must treat null separately from false.
     */
    @SerializedName("read")
    var read: Boolean? = null
    @SerializedName("title")
    var title: String? = null
}
