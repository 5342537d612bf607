/*
 * Passes the first snapshot on and completes at once, so one value event yields one item. A
 * cancellation is sent as an error instead.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class SingleSnapshotEmitter(private val emitter: ObservableEmitter<DataSnapshot>) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        emitter.safeEmitter()?.onNext(snapshot)
        emitter.safeEmitter()?.onComplete()
    }
}
