package app.remote.api

import app.article.ListTOEntity as ListToEntity
import app.article.SavedTOEntity
import app.article.SavedTOResponseEntity
import io.reactivex.Observable as Observable2
import app.result.EmptyResult

/**
 * クリップAPI
 */
interface ClipApi {
    /**
     * Creates a saved entry; putPermanentSave updates an existing one with the same entity type.
     */
    fun postPermanentSaved(userId: SavedTOEntity): Observable2<SavedTOResponseEntity>
    fun deletePermanentSaved(id: String): Observable2<EmptyResult>
    fun putPermanentSave(id: SavedTOEntity): Observable2<SavedTOResponseEntity>
    /**
     * no and count select the page and page size.
     */
    fun getPermanentSave(id: String, no: Int, count: Int): Observable2<ListToEntity>
}
