/*
 * Serves office and group state from three sources: local DAOs for account, passcode and cached
 * badge records, value streams from the Firebase "user" tree keyed by office user id, and a
 * service info API for marking items read. Firebase streams parse on the main scheduler, write
 * badge records on the network scheduler, and then return to the main scheduler for subscribers.
 * Records saved by fetchGroup, fetchGroupMembers and fetchGroupMedia are read back by
 * fetchGroupInfo and fetchGroupSettings. Local reads wrap synchronous DAO calls in
 * Observable.create, emitting one value and completing, or forwarding a thrown exception as an
 * error.
 */
package app.repository3

import app.common.repository.ConnectionObserver
import app.community.CommentBadge
import app.community.NotificationBadge
import app.core.service.GroupService
import app.main.model.BadgePairList
import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest
import app.model.realm.RoomState
import app.model.realm.RoomSummary
import app.repository.AccountStore
import app.repository.ContentDao
import app.repository.MessageDao
import app.repository.PasscodeDao
import app.util.AppEnvironment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.common.extension.filterMap
import jp.syvemex.app.common.extension.mapValues
import jp.syvemex.app.common.extension.observeValue
import jp.syvemex.app.common.extension.removeChild
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import api3.ServiceInfoApi as InfoApi
import result.EmptyResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class OfficeRepository : ConnectionObserver(), GroupService {
    @Inject
    lateinit var dao: PasscodeDao
    @Inject
    lateinit var daoSideMenu: ContentDao
    @Inject
    lateinit var hospitalMenu: MessageDao
    @Inject
    lateinit var daoLogin: AccountStore

    @Inject
    lateinit var api: InfoApi

    /**
     * Resolved once, on first use, so Firebase is not touched until a Firebase-backed method runs.
     */
    private val userReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().getReference("user") }

    override fun fetchTags(): Observable<ArrayList<String>> {
        return Observable.create<ArrayList<String>> { emitter ->
            try {
                // A missing account or favorite list gives an empty list rather than an error.
                val list = daoLogin.getAccount()
                        ?.getFavoriteMessage()
                        ?.toArrayList()
                        ?: arrayListOf<String>()
                emitter.onNext(list)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun fetchGroup(officeUserId: String): Observable<NotificationBadge> {
        // Each snapshot of this user's calmelioInfo node is parsed into a badge and saved as a
        // room summary on the network scheduler, then delivered on the main scheduler.
        return userReference.child(officeUserId)
                .child("calmelioInfo")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)    // 受信処理用
                .filterMap { data -> data.getValue(NotificationBadge::class.java) }
                .observeOn(AppEnvironment.instance.networkScheduler)    // DB保存用
                .doOnNext { daoSideMenu.save(RoomSummary.create(officeUserId, it)) }
                .observeOn(AppEnvironment.instance.mainScheduler)    // バッジ送信用
    }

    override fun fetchGroupInfo(officeUserId: String): Observable<RoomSummary> {
        // findById runs only when a subscriber arrives, because it sits inside the create block;
        // its result is emitted once and the stream completes.
        return Observable.create<RoomSummary> { emitter ->
            Observable.just<RoomSummary>(daoSideMenu.findById(officeUserId))
                    .subscribe({ roomSummary -> emitter.onNext(roomSummary) }, { throwable -> emitter.onError(throwable) }, { emitter.onComplete() })
        }
    }

    /**
     * Sends a read-all request built from null and true, and maps any success to an empty result.
     */
    override fun leaveGroup(): Observable<EmptyResult> {
        //未読一括オールリセット
        return api.markModalRead(InfoIdsReadAllRequest(null, true))
                .map { EmptyResult() }
    }

    override fun setNotificationEnabled(isEnabled: Boolean): Observable<EmptyResult> {

        return Observable.create<EmptyResult> { emitter ->
            try {
                // ロック機能のオンオフ
                dao.setLockEnabled(isEnabled)
                emitter.onNext(EmptyResult())
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Delegates to the removeChild extension with the "new" key on this user's calmelioInfo node
     * and delivers its results on the IO scheduler.
     */
    override fun fetchGroupName(officeUserId: String): Observable<String> {
        return userReference.child(officeUserId)
                .child("calmelioInfo")
                .removeChild("new")
                .observeOn(Schedulers.io())
    }

    /**
     * Parses this user's approvePost node into approval status values; nothing is saved, and
     * values reach subscribers on the main scheduler.
     */
    override fun fetchMemberList(officeUserId: String): Observable<PostApprovalStatus> {
        return userReference.child(officeUserId)
                .child("approvePost")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .filterMap { data -> PostApprovalStatus.convertFromDataSnapshot(data) }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .observeOn(AppEnvironment.instance.mainScheduler)
    }

    /**
     * A missing passcode record counts as disabled, so false is emitted.
     */
    override fun isMember(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            try {
                val passcode = dao.getPasscodeEntity()
                emitter.onNext(passcode?.isEnabled ?: false)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
    /**
     * Same flow as fetchGroup but on the modal child, writing the same room summary record, so
     * whichever stream emits last decides the cached summary.
     */
    override fun fetchGroupMembers(officeUserId: String): Observable<NotificationBadge> {
        return userReference
                .child(officeUserId)
                .child("calmelioInfo")
                .child("modal")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)    // 受信処理用
                .filterMap { data -> data.getValue(NotificationBadge::class.java) }
                .observeOn(AppEnvironment.instance.networkScheduler)    // DB保存用
                .doOnNext { daoSideMenu.save(RoomSummary.create(officeUserId, it)) }
                .observeOn(AppEnvironment.instance.mainScheduler)    // バッジ送信用
    }

    /**
     * Watches the officeInfo and notificationsApprovedDrugOutpatient nodes; a missing node maps to
     * an empty badge instead of being dropped, so both sources emit and the combination can start.
     */
    override fun fetchGroupMedia(officeUserId: String): Observable<CommentBadge> {
        //病院からのお知らせの未読数監視
        val officeMonitor = userReference
                .child(officeUserId)
                .child("officeInfo")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .mapValues { data -> if (!data.exists()) CommentBadge() else data.getValue(CommentBadge::class.java) }


        //薬出し外来の結果未読数監視
        val drugOutPatientMonitor = userReference
                .child(officeUserId)
                .child("notificationsApprovedDrugOutpatient")
                .observeValue()
                .observeOn(AppEnvironment.instance.mainScheduler)
                .mapValues { data -> if (!data.exists()) CommentBadge() else data.getValue(CommentBadge::class.java) }


        // combineLatest emits only once both sources have emitted, then on each later change of
        // either, pairing the newest value of each.
        return Observable.combineLatest(officeMonitor, drugOutPatientMonitor) { officeInfo, approvedDrugOutpatient ->

            //最新count取得
            val officeCount = officeInfo.unseenCount ?: 0
            // A null unseen count counts as zero, so 3 and null give 3 and 0.
            val drugOutPatientCount = approvedDrugOutpatient.unseenCount ?: 0

            val badgePairList = BadgePairList(BadgeType.HOSPITAL_INFO to officeCount, BadgeType.DRUG_OUT_PATIENT to drugOutPatientCount)
            // The per-type counts are posted only when a subscriber is registered for this event
            // type; otherwise they are dropped.
            if (EventBus.getDefault().hasSubscriberForEvent(BadgePairList::class.java)) {
                EventBus.getDefault().post(badgePairList)
            }

            // BadgeをNotifyする準備
            CommentBadge().apply {
                // The emitted badge carries the sum, e.g. 3 office and 2 drug outpatient unseen
                // give 5, and this total is saved as the user's room state on the network
                // scheduler.
                unseenCount = (officeInfo.unseenCount ?: 0) + (approvedDrugOutpatient.unseenCount ?: 0)
            }
        }
                .observeOn(AppEnvironment.instance.networkScheduler)
                .doOnNext { hospitalMenu.save(RoomState.create(officeUserId, it)) }
                .observeOn(AppEnvironment.instance.mainScheduler)
    }

    /**
     * Same as fetchGroupInfo, but reads the room state saved by fetchGroupMedia.
     */
    override fun fetchGroupSettings(officeUserId: String): Observable<RoomState> {

        return Observable.create<RoomState> { emitter ->
            Observable.just<RoomState>(hospitalMenu.findById(officeUserId))
                    .subscribe({ RoomState -> emitter.onNext(RoomState) }, { throwable -> emitter.onError(throwable) }, { emitter.onComplete() })
        }
    }
}
