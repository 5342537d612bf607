/*
 * Adapts the api2 SearchService to the app's SearchApi. Each method forwards its arguments under
 * the service's parameter names, sends the TargetScope as its name string, and casts the raw
 * Retrofit response body to the entity the interface returns.
 */
package app.group2

import api2.SearchApi as SearchService
import app.remote.api.SearchApi
import app.search2.ContentBinderAggregateEntity
import app.search2.ContentByUserEntity
import app.search2.TargetScope
import retrofit2.Response
import io.reactivex.Observable

/**
 * 検索取得用リモートデータソース
 */
class ArticleSearchRemoteSource : SearchApi {
    /**
     * Must be assigned before either search method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: SearchService

    override fun searchItems(
        searchText: String,
        officeUserId: String,
        target: TargetScope,
        page: Int,
        pageSize: Int,
    ): Observable<ContentByUserEntity> {
        return api
            .searchContentByUser(
                keyword = searchText,
                officeUserId = officeUserId,
                target = target.name,
                page = page,
                pageSize = pageSize
            )
            .map { unwrapSearchResult(it) }
    }

    override fun searchSuggestions(
        targetType: TargetScope,
        keyWord: String,
        page: Int,
        pageSize: Int
    ): Observable<ContentBinderAggregateEntity> {
        return api
            .searchContentBinderAndAggregate(
                keyword = keyWord,
                target = targetType.name,
                page = page,
                pageSize = pageSize
            )
            .map { unwrapTargetResult(it) }
    }

    /**
     * Retrofit gives a null body for non-2xx responses, and casting null to these non-null types
     * throws, as does a body of another type, so such a response ends the stream with an error.
     */
    companion object {
        private fun unwrapSearchResult(response: Response<*>): ContentByUserEntity =
            response.body() as ContentByUserEntity

        private fun unwrapTargetResult(response: Response<*>): ContentBinderAggregateEntity =
            response.body() as ContentBinderAggregateEntity
    }
}
