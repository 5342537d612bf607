/*
 * Turns child events into a stream of ChangePayload values, each pairing a numeric code with the
 * child snapshot. Added, changed and removed children each carry their own code, moved children
 * emit nothing, and the stream never completes on its own.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import io.reactivex.ObservableEmitter
import app.community.ChangePayload

class ChildEventEmitter(
    private val emitter: ObservableEmitter<ChangePayload<DataSnapshot>>,
) : ChildEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    // The first payload argument is the change type code.
    override fun onChildAdded(snapshot: DataSnapshot, previousChildKey: String?) {
        emitter.safeEmitter()?.onNext(ChangePayload(4, snapshot))
    }

    /**
     * Moves are ignored, so reordering under an ordered query sends nothing downstream.
     */
    override fun onChildMoved(snapshot: DataSnapshot, previousChildKey: String?) {
        /* no-op */
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildKey: String?) {
        emitter.safeEmitter()?.onNext(ChangePayload(1, snapshot))
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        emitter.safeEmitter()?.onNext(ChangePayload(2, snapshot))
    }
}
