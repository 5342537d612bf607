package app.article

import com.google.gson.annotations.SerializedName

/**
 * Only attachmentInfos has no SerializedName name, so it is mapped by its property name.
 */
data class ScheduleCommentEntity(
        @SerializedName("id")
        var id: String?,
        @SerializedName("content")
        var content: String?,
        @SerializedName("contentsFormatted")
        var contentsFormatted: String?,
        @SerializedName("toUsers")
        var toUsers: ArrayList<String>?,
        @SerializedName("postTime")
        var postTime: String?,
        @SerializedName("createTime")
        var createTime: String?,
        @SerializedName("sendToMedicalStaff")
        var sendToMedicalStaff: Boolean?,
        val attachmentInfos: ArrayList<AttachmentInfo>?
)
