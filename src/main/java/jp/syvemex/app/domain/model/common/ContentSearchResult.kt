package jp.syvemex.app.domain.model.common

import app.search2.ContentByUserEntity

/**
 * One page of a content search within groups (UserSearchService, the group search screens): the
 * contents found, as the result rows show them. Missing from the first commit, written from its
 * callers.
 */
class ContentSearchResult(var results: ArrayList<Content> = ArrayList()) {
    companion object {
        /** The server's page of contents found for [keyWord]. */
        fun convertFromEntity(entity: ContentByUserEntity, keyWord: String): ContentSearchResult =
            ContentSearchResult(ArrayList((entity.results ?: emptyList()).map { Content.convertFromEntity(it, keyWord) }))
    }
}
