/*
 * Implements CatalogApi over MrBlockApi. getCatalog emits the listed MR blocks (UserData under the
 * MrBlock alias) from the response body, and getCatalogItems sends an UnblockMrRequest and
 * discards the reply.
 */
package app.meeting.repository2

import api.MrBlockApi
import app.data.source2.CatalogApi
import app.meeting.request.UnblockMrRequest
import app.meeting4.UserData as MrBlock
import result.EmptyResult
import io.reactivex.Observable

class MeetingRepository
    : CatalogApi {
    lateinit var api: MrBlockApi

    override fun getCatalog(): Observable<List<MrBlock>> =
            api.listMrBlocks().map {
                it.body()
            }


    override fun getCatalogItems(mrId: String, mrOfficeId: String): Observable<EmptyResult> =
            api.updateMrBlock(UnblockMrRequest(mrId, mrOfficeId)).map {
                EmptyResult()
            }

}
