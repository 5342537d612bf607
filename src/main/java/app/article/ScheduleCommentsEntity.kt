package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * The scheduledComments key maps to scheduledCommentEntities, so the property name differs from
 * the key.
 */
data class ScheduleCommentsEntity(
        @c_2("articleId")
        var articleId: String?,
        @c_2("scheduledComments")
        var scheduledCommentEntities: List<ScheduleCommentEntity>?
)
