/*
 * Answers whether a user is an approved member of a group by reading one flag at
 * group/<groupId>/approvedMembers/<userOfficeId> in Firebase Realtime Database. The references are
 * built lazily from a shared root on first use. A missing flag, a non-boolean value or a failed
 * read all yield false.
 */
package app.group2

import app.remote.api.AuthCheckApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeOnce
import io.reactivex.Observable

class ApprovedMemberChecker : AuthCheckApi {

    private val rootRef: DatabaseReference by lazy { createRootRef() }
    private val userRef: DatabaseReference by lazy { createUserChildRef() }
    private val groupRef: DatabaseReference by lazy { createGroupChildRef() }

    /**
     * A node that exists but holds something other than a boolean, such as a string, counts as
     * false, the same as a node that does not exist.
     */
    private fun readApprovedFlag(data: DataSnapshot): Boolean =
            if (data.exists()) (data.value as? Boolean) ?: false else false

    private fun falseOnError(it: Throwable): Boolean = false

    private fun createRootRef(): DatabaseReference = FirebaseDatabase.getInstance().reference
    private fun createGroupChildRef(): DatabaseReference = rootRef.child("group")
    private fun createUserChildRef(): DatabaseReference = rootRef.child("user")

    /**
     * Subscribers always receive a value rather than an error or an empty completion:
     * defaultIfEmpty supplies false when nothing is emitted, and onErrorReturn turns any failure
     * into false.
     */
    override fun checkGroupAccess(groupId: String, userOfficeId: String): Observable<Boolean> {
        return groupRef
                .child(groupId)
                .child("approvedMembers")
                .child(userOfficeId)
                .observeOnce()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .filterMap(::readApprovedFlag)
                .defaultIfEmpty(false)
                .onErrorReturn(::falseOnError)
    }
}
