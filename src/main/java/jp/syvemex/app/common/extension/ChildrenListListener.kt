/*
 * Emits the children of each value event as a list, or an empty list when there are none. It never
 * completes, so every later change sends a fresh list until the stream is disposed.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class ChildrenListListener(
    private val emitter: ObservableEmitter<List<DataSnapshot>>,
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        val list = if (snapshot.hasChildren()) {
            snapshot.children.toList()
        } else {
            emptyList()
        }
        emitter.safeEmitter()?.onNext(list)
    }
}
