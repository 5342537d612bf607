/*
 * Turns one value event into a list of its children, empty when the node has none, then emits that
 * list and completes. A cancellation arrives as an error instead.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class ChildrenListOnceListener(
    private val emitter: ObservableEmitter<List<DataSnapshot>>,
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node and a leaf value both give an empty list here.
        val list = if (snapshot.hasChildren()) {
            snapshot.children.toList()
        } else {
            emptyList()
        }
        emitter.safeEmitter()?.onNext(list)
        emitter.safeEmitter()?.onComplete()
    }
}
