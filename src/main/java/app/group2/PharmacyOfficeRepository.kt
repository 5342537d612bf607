/*
 * Reads one Realtime Database flag, pharmacyOffice/<officeId>/isGroupHandlingBlocked, and streams
 * it as a Boolean on the main scheduler. Both references are built lazily, and first access to the
 * office reference also resolves the root reference.
 */
package app.group2

import app.common.repository.ConnectionObserver
import app.remote.api.ValidationApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable

/**
 * Class for retrieving office settings data
 */
class PharmacyOfficeRepository : ConnectionObserver(), ValidationApi {

    private val rootRef by lazy { createRootRef() }
    private val pharmacyOfficeRef by lazy { createPharmacyOfficeRef(this) }

    override fun isValidInput(officeId: String): Observable<Boolean> {
        // The parser runs after observeOn, so it executes on the main scheduler; an absent node
        // maps to false.
        return pharmacyOfficeRef.child(officeId).child("isGroupHandlingBlocked")
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .map(parseBooleanSnapshot)
    }

    companion object {
        // Helper functions
        private fun createRootRef(): DatabaseReference {
            return FirebaseDatabase.getInstance().getReference()
        }

        private fun createPharmacyOfficeRef(self: PharmacyOfficeRepository): DatabaseReference {
            return self.rootRef.child("pharmacyOffice")
        }

        private val parseBooleanSnapshot: (DataSnapshot) -> Boolean = {
            if (it.exists()) {
                // An existing value that is not a Boolean makes this cast throw, surfacing as
                // onError.
                it.value as Boolean
            } else {
                false
            }
        }
    }
}
