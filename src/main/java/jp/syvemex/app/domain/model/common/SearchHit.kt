package jp.syvemex.app.domain.model.common

/**
 * One hit of a chat or article search (written from its callers): the content that matched.
 * MessageRes and ArticleRes gather a user's hits into their contents.
 */
class SearchHit {
    var content: Content? = null
}
