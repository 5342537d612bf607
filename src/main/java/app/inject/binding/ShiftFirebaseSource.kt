package app.inject.binding

import app.common.repository.ConnectionObserver
import app.data.source3.ShiftListSource
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class ShiftFirebaseSource : ConnectionObserver(), ShiftListSource {

    /**
     * lazy defers getInstance until first access, and the reference is then reused for this
     * object's lifetime.
     */
    private val shiftReference: DatabaseReference by lazy {
        FirebaseDatabase.getInstance().getReference("shift")
    }

}
