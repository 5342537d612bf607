/*
 * Pairs an article id with its scheduled comments; the JSON key scheduledComments fills
 * scheduledCommentEntities.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ScheduleCommentsEntity(
        @SerializedName("articleId")
        var articleId: String?,
        @SerializedName("scheduledComments")
        var scheduledCommentEntities: List<ScheduleCommentEntity>?
)
