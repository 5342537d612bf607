/*
 * Streams the "maintenance/drugSearch" node of Firebase Realtime Database as ActivationCode values
 * for ShiftHomeApi. The root reference is built on the first getReference2 call and reused
 * afterwards. Snapshots are converted with getValue, observed on the main scheduler and wrapped as
 * an RxJava 3 Observable.
 */
package app.repository5

import app.common.repository.ConnectionObserver
import app.community.ActivationCode
import app.shift.api.ShiftHomeApi
import app.util.AppEnvironment
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.observeValue
import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

class MaintenanceFirebaseSource : ConnectionObserver(), ShiftHomeApi {

    /** ルート参照(初回アクセス時に生成) */
    private val referenceLazy = lazy {
        // Kotlin's default lazy is synchronized, so concurrent first calls still create one
        // reference.
        createReference()
    }

    /**
     * DatabaseReferenceの生成
     */
    private fun createReference(): DatabaseReference {
        return FirebaseDatabase.getInstance().reference
    }

    /**
     * ルート参照の取得
     *@return    DatabaseReference
     */
    private fun getReference2(): DatabaseReference =
        referenceLazy.value

    /**
     * DataSnapshotからモデル変換
     * @return    ActivationCode
     */
    private fun DataSnapshot.toMaintenance(): ActivationCode? =
        getValue(ActivationCode::class.java)

    /**
     * メンテナンス中情報を取得
     */
    override fun getHomeData():
            Observable<ActivationCode> {
        // getValue yields null for an absent node; LATEST keeps only the newest snapshot when the
        // consumer falls behind.
        return Observable.fromPublisher(getReference2()
            .child("maintenance")
            .child("drugSearch")
            .observeValue()
            .observeOn(AppEnvironment.instance.mainScheduler)
            .filterMap { it.toMaintenance() }
            .toFlowable(BackpressureStrategy.LATEST))
    }
}
