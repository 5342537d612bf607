/*
 * Holds a schedule-style group post on top of Contents, built empty, from an id, from a Parcel or
 * from an ArticleSummary. The Parcel constructor lets super(parcel) read its own fields first,
 * then reads the group strings in a fixed order that the writing side must match.
 * convertFromEntity also stores the formatted HTML in Article's shared hash keyed by article id,
 * so later lookups by that id can find it.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import app.article.ArticleSummary
import jp.syvemex.app.domain.model.User

class ScheduleGroup : Contents {
    var groupId: String? = null
    var groupName: String? = null
    var groupType: String? = null
    var contents: String? = null
    var postTime: String? = null
    var createTime: String? = null
    var isSurvey: Boolean = false

    constructor() : super()

    @JvmOverloads
    constructor(id: String, groupId: String? = null) : super(id) {
        this.groupId = groupId
    }

    constructor(parcel: Parcel) : super(parcel) {
        groupId = parcel.readString()
        groupName = parcel.readString()
        groupType = parcel.readString()
        contents = parcel.readString()
        textFormatted = parcel.readString()
    }

    companion object {
        fun convertFromEntity(articleEntity: ArticleSummary): ScheduleGroup {
            return ScheduleGroup().apply {
                id = articleEntity.articleId
                groupId = articleEntity.groupId
                groupName = articleEntity.groupName
                groupType = articleEntity.groupType
                contents = articleEntity.contents
                textFormatted = articleEntity.contentsFormatted
                // Cache the formatted HTML content by article id
                if (!textFormatted.isNullOrEmpty()) {
                    id?.let { Article.getHashArticleHtmlContent().put(it, textFormatted ?: "") }
                }
                // Each toUser entry becomes a User appended to toUsersDisplay, and a null list
                // adds nothing.
                articleEntity.toUser?.forEach {
                    toUsersDisplay.add(User(it))
                }
                postTime = articleEntity.postTime
                createTime = articleEntity.createTime
                isSurvey = articleEntity.survey ?: false
            }
        }
    }
}
