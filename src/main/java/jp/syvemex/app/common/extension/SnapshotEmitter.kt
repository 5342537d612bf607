/*
 * Forwards every snapshot it receives without completing, so the stream lives as long as the
 * listener stays attached. A cancellation ends it with an error.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class SnapshotEmitter(private val emitter: ObservableEmitter<DataSnapshot>) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        emitter.safeEmitter()?.onNext(snapshot)
    }
}
