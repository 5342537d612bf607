/*
 * Reports whether a RoomApi room status query succeeds, as an EmptyResult stream.
 */
package app.interactor

import javax.inject.Inject
import app.data.source2.RoomApi
import result.EmptyResult
import io.reactivex.Observable

class TextSearchLoader @Inject constructor() {

    @Inject
    lateinit var reps: RoomApi

    fun search(searchText: String, officeId: Long): Observable<EmptyResult> {
        return Observable.create { subscriber ->
            try {
                // Blocks the subscribing thread until the first item arrives, and that item is
                // discarded; an empty or failing source throws into the catch.
                reps.fetchRoomStatus(searchText, officeId).blockingFirst()
                subscriber.onNext(EmptyResult())
                subscriber.onComplete()
            } catch (e: Exception) {
                subscriber.onError(e)
            }
        }
    }
}
