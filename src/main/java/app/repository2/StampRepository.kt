/*
 * Streams stamp groups from the Firebase Realtime Database node "stamp". Each child snapshot maps
 * to a StampGroup2 whose id is set from the child's key. Emissions are observed on the app's main
 * scheduler.
 */
package app.repository2

import app.community.StampGroup2
import app.core.service.ContactService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.mapList as mapChildren
import jp.syvemex.app.common.extension.observeChildrenList as observeSnapshot
import app.util.AppEnvironment
import io.reactivex.Observable

class StampRepository : ContactService {
    /**
     * Lazy creation delays FirebaseDatabase.getInstance until the first fetch, and every later
     * call reuses the same reference.
     */
    private val lazyReference by lazy { createStampReference() }
    private val stampReference: DatabaseReference get() = lazyReference
    override fun fetchContacts(): Observable<List<StampGroup2>> {
        // Emits again for each observed change. Every existing child becomes one group; a child
        // that does not map to StampGroup2 fails the stream (mapList).
        return stampReference.observeSnapshot().observeOn(AppEnvironment.instance.mainScheduler)
            .mapChildren {
                snapshotToModel(it)
            }
    }
    private fun createStampReference(): DatabaseReference {
        val firebaseInstance = FirebaseDatabase.getInstance()
        return firebaseInstance.getReference("stamp")
    }
    private fun snapshotToModel(dataSnapshot: DataSnapshot): StampGroup2? {

        val model = dataSnapshot.getValue(StampGroup2::class.java)
        dataSnapshot.child("")
        // The id is taken from the snapshot key, so a child keyed "a1" yields id "a1"; a child
        // with no value returns null.
        model?.id = dataSnapshot.key
        return model
    }
}
