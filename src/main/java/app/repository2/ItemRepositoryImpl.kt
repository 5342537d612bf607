/*
 * Wraps the history cache's read and write calls in cold Observables. Each one runs the DAO on
 * subscription and reports any exception through onError instead of throwing it.
 */
package app.repository2

import app.attachment.SettingRecord
import app.data.source2.RoomApi
import app.repository.HistoryCache
import app.result.EmptyResult
import io.reactivex.Observable

class ItemRepositoryImpl : RoomApi {

    lateinit var dao: HistoryCache

    override fun fetchItems(): Observable<List<SettingRecord>> {
        return Observable.create { emitter ->
            try {
                val list: List<SettingRecord>? = dao.getHistory()
                // A null list emits nothing but still completes, so the subscriber sees an empty
                // stream rather than an error.
                list?.let { emitter.onNext(it) }
                emitter.onComplete()
            }
            catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
    }

    override fun fetchRoomStatus(searchText: String, ts: Long): Observable<EmptyResult> {
        return Observable.create { emitter ->
            try {
                dao.addHistory(searchText, ts)
                // EmptyResult is emitted only after addHistory returns, so it marks that the write
                // has finished.
                emitter.onNext(EmptyResult())
                emitter.onComplete()
            }
            catch (ex: Exception) {
                emitter.onError(ex)
            }
        }
    }

}
