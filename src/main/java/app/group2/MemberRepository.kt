/*
 * Reads and writes one member's per-group settings, stored at member/{groupId}/{officeUserId} in
 * Firebase Realtime Database. getGroupStatus reads that node once, moves to the main scheduler and
 * converts it to MemberSettings. Each of the three update methods writes a single field under the
 * same node and leaves its sibling fields untouched.
 */
package app.group2

import app.common.repository.ConnectionObserver
import app.community.MemberSettings
import app.model.EmptyResult
import app.remote.api.GroupStatusApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.setChildValue
import io.reactivex.Observable

class MemberRepository : ConnectionObserver(), GroupStatusApi {

    /**
     * Lazy, so the database instance is first obtained when a method runs, not when the repository
     * is built.
     */
    private val memberReference by lazy { FirebaseDatabase.getInstance().getReference("member") }

    override fun getGroupStatus(officeUserId: String, groupId: String): Observable<MemberSettings> {
        return memberReference.child(groupId).child(officeUserId)
                .observeOnce()
                .observeOn(AppEnvironment.instance.getMainScheduler())
                .filterMap { it.toMember() }
    }

    override fun updateGroupStatus(officeUserId: String, groupId: String, onlyToUserFlag: Boolean): Observable<EmptyResult> {
        return memberReference.child(groupId).child(officeUserId)
                .setChildValue("onlyToUserFlag", onlyToUserFlag)
    }

    /**
     * Writes only the notificationSoundFlag child; no other field changes.
     */
    override fun setGroupStatusPinned(officeUserId: String, groupId: String, notificationSoundFlag: Boolean): Observable<EmptyResult> {
        return memberReference.child(groupId).child(officeUserId)
                .setChildValue("notificationSoundFlag", notificationSoundFlag)
    }

    override fun updateGroupStatusLevel(officeUserId: String, groupId: String, soundType: Int): Observable<EmptyResult> {
        return memberReference.child(groupId).child(officeUserId)
                .setChildValue("soundType", soundType)
    }

    private fun DataSnapshot.toMember(): MemberSettings? {
        return getValue(MemberSettings::class.java)?.apply {
            // The snapshot key is the last path segment, so officeUserId comes from the node's
            // location rather than from the stored value.
            officeUserId = key
        }
    }
}
