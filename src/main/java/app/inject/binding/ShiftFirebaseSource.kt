package app.inject.binding

import app.common.repository.ConnectionObserver
import app.data.source3.ShiftListSource
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Observable
import jp.syvemex.app.common.extension.observeValue

class ShiftFirebaseSource : ConnectionObserver(), ShiftListSource {

    /**
     * lazy defers getInstance until first access, and the reference is then reused for this
     * object's lifetime.
     */
    private val shiftReference: DatabaseReference by lazy {
        FirebaseDatabase.getInstance().getReference("shift")
    }

    /**
     * shift/{officeUserId}/{departmentId} holds the user's request of each department with the
     * version of its wishes, as the server writes it; version 1 or less is a request with no wishes
     * registered yet (SuggestionPresenter reads the version the same way).
     */
    override fun observeShiftRequests(officeUserId: String): Observable<Boolean> =
        shiftReference.child(officeUserId).observeValue().map { node ->
            node.children.any { it.child("version").getValue(Long::class.java)?.let { version -> version <= 1 } == true }
        }

}
