/*
 * Counts the children of one value event, either all of them or only those the filter accepts,
 * then emits that count and completes. A cancellation is passed on as an error.
 */
package jp.syvemex.app.common.extension

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.ObservableEmitter

class ChildCountListener(
    private val emitter: ObservableEmitter<Int>,
    private val filter: ((DataSnapshot) -> Boolean)?,
) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        emitter.safeEmitter()?.onError(error.toException())
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (filter == null) {
            emitter.safeEmitter()?.onNext(snapshot.children.count())
        } else {
            // Example: with children a, b and c and a filter that accepts only b, the count
            // emitted is 1.
            emitter.safeEmitter()?.onNext(snapshot.children.count { filter.invoke(it) })
        }
        emitter.safeEmitter()?.onComplete()
    }
}
