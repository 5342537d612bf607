/*
 * Declares clip create, update, delete and paged read calls; create and update both take a
 * SavedTOEntity and emit a SavedTOResponseEntity.
 */
package app.remote.api

import app.article.ListTOEntity as ListToEntity
import app.article.SavedTOEntity
import app.article.SavedTOResponseEntity
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * クリップAPI
 */
interface ClipApi {
    fun createClip(userId: SavedTOEntity): Observable<SavedTOResponseEntity>
    fun deleteClip(id: String): Observable<EmptyResult>
    fun updateClip(id: SavedTOEntity): Observable<SavedTOResponseEntity>
    fun getClipPage(id: String?, no: Int, count: Int): Observable<ListToEntity>
}
