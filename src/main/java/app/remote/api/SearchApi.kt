package app.remote.api

import io.reactivex.Observable as Observable2
import app.search2.ContentBinderAggregateEntity
import app.search2.ContentByUserEntity
import app.search2.TargetScope

/**
 * 検索API
 */
interface SearchApi {
    /**
     * time and page are Int values; groupId is a TargetScope, not a string.
     */
    fun getSearch(list: String, searchResultType: String, groupId: TargetScope, time: Int, page: Int): Observable2<ContentByUserEntity>
    /**
     * articleId is an Int here, unlike the String ids used elsewhere.
     */
    fun getSearch2(someSearchModel: TargetScope, searchResultType: String, articleId: Int, please: Int): Observable2<ContentBinderAggregateEntity>
}
