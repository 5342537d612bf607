/*
 * Streams the appVersion node of the Firebase Realtime Database as VersionNotice values for
 * SessionService. The reference is created on the first fetchSession call. Each snapshot from
 * observeValue is moved to the main scheduler, parsed by parseVersion and then passed through
 * filterMap.
 */
package app.repository2

import app.common.repository.ConnectionObserver
import app.community.VersionNotice
import app.core.service.SessionService
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.Observable

class VersionRepositoryImpl : ConnectionObserver(), SessionService {

    /**
     * lazy defers FirebaseDatabase.getInstance until the reference is first needed. Kotlin's
     * default lazy is synchronized, so concurrent first calls create the reference only once.
     */
    private val versionReference: Lazy<DatabaseReference?> = lazy { createVersionReference() }

    private fun createVersionReference(): DatabaseReference {
        return FirebaseDatabase.getInstance()!!.getReference("appVersion")
    }

    private fun getVersionReference(): DatabaseReference {
        return versionReference!!.value!!
    }

    /**
     * getValue maps the snapshot's children onto VersionNotice fields and returns null when the
     * node holds no data.
     */
    private fun parseVersion(data: DataSnapshot): VersionNotice? = data.getValue(VersionNotice::class.java)

    override fun fetchSession(): Observable<VersionNotice> {
        // Parsing comes after observeOn, so each snapshot is converted on the main scheduler.
        return getVersionReference()
            .observeValue()
            .observeOn(AppEnvironment.getInstance().getMainScheduler())
            .filterMap<VersionNotice?> { dataSnapShot -> parseVersion(dataSnapShot!!) }
    }

}
