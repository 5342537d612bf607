package app.remote.api

import io.reactivex.Observable
import app.search2.ContentBinderAggregateEntity
import app.search2.ContentByUserEntity
import app.search2.TargetScope

/**
 * 検索API
 */
interface SearchApi {
    /**
     * page and pageSize are Int values; target is a TargetScope, not a string.
     */
    fun searchItems(searchText: String, officeUserId: String, target: TargetScope, page: Int, pageSize: Int): Observable<ContentByUserEntity>
    /**
     * page and pageSize are Int values, like in searchItems.
     */
    fun searchSuggestions(targetType: TargetScope, keyWord: String, page: Int, pageSize: Int): Observable<ContentBinderAggregateEntity>
}
