package jp.syvemex.app.domain.model.common

import app.search2.AggregateUser
import jp.syvemex.app.domain.model.User

/**
 * One contributor of a group search result: the user and how many contents they posted
 * (written from its callers, UserSearchService and the contributor rows).
 */
class UserAggregateRes {
    var user: User? = null
    var contentCount: Int? = null

    companion object {
        fun convertFromEntity(entity: AggregateUser, avatarUrl: String?): UserAggregateRes {
            return UserAggregateRes().apply {
                user = User().apply {
                    officeUserId = entity.officeUserId
                    officeId = entity.officeId
                    officeName = entity.officeName
                    name = entity.officeUserName
                    lastName = entity.officeUserLastName
                    imageUrl = avatarUrl
                }
                contentCount = entity.resultCount
            }
        }
    }
}
