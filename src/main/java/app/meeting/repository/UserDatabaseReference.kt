/*
 * Keeps Firebase Realtime Database references that are created on first access: the root from
 * FirebaseDatabase.getInstance(), and its "user" child derived from that root.
 */
package app.meeting.repository

import app.common.repository.ConnectionObserver
import app.meeting.api2.MeetingDataSource
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

class UserDatabaseReference : ConnectionObserver(), MeetingDataSource {

    private val rootReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().reference }
    private val userReference: DatabaseReference by lazy { rootReference.child(USER) }

    companion object {
        private const val USER = "user"
    }
}
