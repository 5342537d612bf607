package jp.syvemex.app.domain.model.common

import app.model3.ChatRoom
import app.search2.SearchResponse
import jp.syvemex.app.domain.model.User

/**
 * One hit of a chat or article search (written from its callers): the content that matched and
 * the user who wrote it. MessageRes and ArticleRes gather a user's hits into their contents.
 */
class SearchHit {
    var content: Content? = null
    var user: User? = null

    companion object {
        /**
         * A message hit of the chat search: the content as the room shows it (its sender from
         * [chatRoom]) and its writer from the search entity, with [accountStatus] as the status.
         */
        fun convertFromEntity(chatRoom: ChatRoom, entity: SearchResponse.SearchResultItem, accountStatus: Int, textSearch: String): SearchHit =
            SearchHit().apply {
                content = Content.convertFromApiEntity(chatRoom, entity, textSearch)
                user = User().apply {
                    officeUserId = entity.officeUserId
                    officeId = entity.officeId
                    officeName = entity.officeName
                    name = entity.officeUserName
                    lastName = entity.officeUserLastName
                    this.accountStatus = accountStatus
                }
            }
    }
}
