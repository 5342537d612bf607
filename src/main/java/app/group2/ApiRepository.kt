/*
 * Adapts each ClipApi call to the matching ListToApi request and turns the Retrofit Response it
 * emits into the result type by casting the body, or by dropping it for deletes. `api` must be
 * assigned before any call, or the lateinit access throws.
 */
package app.group2

import api.group.ListToApi
import app.article.ListTOEntity as ListToEntity
import app.article.SavedTOEntity
import app.article.SavedTOResponseEntity
import app.remote.api.ClipApi
import result.EmptyResult
import retrofit2.Response
import io.reactivex.Observable

class ApiRepository : ClipApi {

	lateinit var api: ListToApi

    /**
     * A null or differently typed body makes this cast throw, and `map` turns that into an onError
     * for the subscriber.
     */
    private fun unwrapItem(response: Response<*>) = response.body() as ListToEntity

    /**
     * The response is ignored, so the caller only learns that the request emitted; its status and
     * body are not inspected.
     */
    private fun toEmptyResult(response :Response<*>) = EmptyResult()

    /**
     * Same cast as unwrapResponseEntity; createClip uses this one and updateClip the other.
     */
    private fun unwrapResponseBody(response: Response<*>) = response.body() as SavedTOResponseEntity

    private fun unwrapResponseEntity(response: Response<*>) = response.body() as SavedTOResponseEntity

    override fun deleteClip(id: String): Observable<EmptyResult> =
            api.deleteListTo(id)
                    .map {
                        toEmptyResult(it)
                    }

    /**
     * createClip calls createListTo and updateClip calls updateListTo.
     */
    override fun createClip(entity: SavedTOEntity): Observable<SavedTOResponseEntity> = api.createListTo(entity).map {
        unwrapResponseBody(it)
    }

    override fun updateClip(entity: SavedTOEntity): Observable<SavedTOResponseEntity> =
            api.updateListTo(entity).map {
                unwrapResponseEntity(it)
            }

    override fun getClipPage(querySearch :String?, pageNo: Int, per: Int): Observable<ListToEntity> = api.getListTo(querySearch, pageNo, per).map {
        unwrapItem(it)
    }

}
