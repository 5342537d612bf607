/*
 * Declares three Retrofit GETs for keyword search, all paged by a page number. Plain search takes
 * only page, while the content binder and per-user searches also take pageSize. The per-user
 * search is further narrowed to one office user id.
 */
package api2

import app.search2.ContentBinderAggregateEntity
import app.search2.ContentByUserEntity
import app.search2.SearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface SearchApi {

    @GET("common/search")
    fun search(
        @Query("keyword") keyword: String,
        @Query("target") target: String,
        @Query("page") page: Int
    ): Observable<Response<SearchResponse>>

    /**
     * page and pageSize are both sent on every call because neither is nullable.
     */
    @GET("common/search_content_binder_and_aggregate")
    fun searchContentBinderAndAggregate(
        @Query("keyword") keyword: String,
        @Query("target") target: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<Response<ContentBinderAggregateEntity>>

    /**
     * pageSize comes before page in this signature, the reverse of
     * searchContentBinderAndAggregate. Callers passing these Ints positionally must keep that
     * order or the two values are silently swapped.
     */
    @GET("common/search_content_by_user")
    fun searchContentByUser(
        @Query("keyword") keyword: String,
        @Query("officeUserId") officeUserId: String,
        @Query("target") target: String,
        @Query("pageSize") pageSize: Int,
        @Query("page") page: Int
    ): Observable<Response<ContentByUserEntity>>
}
