/*
 * Emits one snapshot and then completes, which ends the stream after the first value event. If the
 * read is cancelled, the database error is turned into an exception and emitted.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class ValueOnceEmitter(private val emitter: ObservableEmitter<DataSnapshot>) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        emitter.safeEmitter()?.onNext(snapshot)
        emitter.safeEmitter()?.onComplete()
    }
}
