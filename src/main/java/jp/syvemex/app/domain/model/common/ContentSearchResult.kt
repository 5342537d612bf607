package jp.syvemex.app.domain.model.common

import app.search2.ContentByUserEntity

/**
 * One page of a keyword search over group contents: each match as a Content, its body cut to a
 * snippet around the keyword.
 */
class ContentSearchResult {
    var results: ArrayList<Content> = arrayListOf()

    companion object {
        fun convertFromEntity(entity: ContentByUserEntity, keyWord: String): ContentSearchResult =
            ContentSearchResult().apply {
                results = entity.results.mapTo(ArrayList()) { Content.convertFromEntity(it, keyWord) }
            }
    }
}
