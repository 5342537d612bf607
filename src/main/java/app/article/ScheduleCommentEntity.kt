package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only attachmentInfos has no c_2 name, so it is mapped by its property name.
 */
data class ScheduleCommentEntity(
        @c_2("id")
        var id: String?,
        @c_2("content")
        var content: String?,
        @c_2("contentsFormatted")
        var contentsFormatted: String?,
        @c_2("toUsers")
        var toUsers: ArrayList<String>?,
        @c_2("postTime")
        var postTime: String?,
        @c_2("createTime")
        var createTime: String?,
        @c_2("sendToMedicalStaff")
        var sendToMedicalStaff: Boolean?,
        val attachmentInfos: ArrayList<AttachmentInfo>?
)
