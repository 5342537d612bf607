/*
 * Streams badge counts from the Firebase Realtime Database for one office user. getNotice listens
 * to the user/<id>/meeting node and moves each snapshot onto the app's main scheduler. It then
 * turns the snapshot into BadgeCounts through toMeeting, which yields null when the snapshot holds
 * no value.
 */
package app.meeting.repository2

import app.common.repository.ConnectionObserver
import app.data.source2.NoticeApi
import app.util.AppEnvironment
import app.community.BadgeCounts
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable

class MeetingFirebaseSource : ConnectionObserver(), NoticeApi {

    private fun toMeeting(dataSnapshot: DataSnapshot): BadgeCounts? =
            dataSnapshot.getValue(BadgeCounts::class.java)

    companion object {
        private const val OFFICE_USER = "user"
    }

    /**
     * Lazy, so FirebaseDatabase.getInstance is first called on the first getNotice, and every
     * later call reuses the same root reference.
     */
    private val meetingReference = lazy { createMeetingReference() }


    private fun getMeetingReference(): DatabaseReference {
        return meetingReference.value
    }


    private fun createMeetingReference(): DatabaseReference {
        return FirebaseDatabase.getInstance()
                .getReference(OFFICE_USER)
    }


    override fun getNotice(officeUserId: String): Observable<BadgeCounts> {
        return getMeetingReference()
                .child(officeUserId)
                .child("meeting")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .filterMap { dataSnapshot -> toMeeting(dataSnapshot) }
    }
}
