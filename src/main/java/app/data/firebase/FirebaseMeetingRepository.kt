/*
 * Backs DrugRepository with two sources. Meeting status and room data are read and written under
 * Firebase Realtime Database paths, and document pages, joining and leaving go through the
 * injected WebMeetingApi. Database reads move to Schedulers.single() and substitute a status-4
 * default when a node is empty. loadDetail applies several paths in one rxUpdateChildren call.
 */
package app.data.firebase

import app.common.repository.ConnectionObserver
import app.community.MeetingInvitation
import app.community.MeetingRoomState
import app.drug.repository.DrugRepository
import app.drug.request.PageFile
import app.drug.request.UserInfo
import app.drug.request.WebMeetingRoom
import app.util.AppEnvironment
import app.util.DatabasePaths
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import jp.syvemex.app.common.extension.mapValues
import jp.syvemex.app.common.extension.observeOnce
import jp.syvemex.app.common.extension.rxUpdateChildren as observeUpdateChildren
import jp.syvemex.app.common.extension.observeValue
import result.EmptyResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import api3.WebMeetingApi

public class FirebaseMeetingRepository : ConnectionObserver(), DrugRepository {


    /**
     * Assigned from outside; loadRequestItems, fetchRequestResult and loadDetailByRequest throw
     * UninitializedPropertyAccessException if they run while it is unset.
     */
    lateinit var api: WebMeetingApi

    private val rootReference: DatabaseReference by lazy { FirebaseDatabase.getInstance().reference }

    private val webMeetingReference: DatabaseReference by lazy {
        rootReference.child("webMeeting")
    }

    /**
     * Differs from checkCompatibility only in reading through observeValue instead of observeOnce;
     * the node is decoded and judged identically.
     */
    override fun checkDuplicate(officeUserId: String, myOfficeUserId: String): Observable<Boolean> {
        val webMeetingStatusPath = webMeetingReference.child(officeUserId)
        return webMeetingStatusPath.observeValue().observeOn(Schedulers.single())
            .mapValues {
                // Firebase decodes a missing node to null, so a fresh MeetingRoomState stands in,
                // and isWebMeeting is then judged against that default.
                it.getValue(MeetingRoomState::class.java) ?: MeetingRoomState().apply {
                    status = 4 // default when nothing is stored
                }
            }
            .map { it.isWebMeeting(myOfficeUserId) }
    }

    override fun loadDetail(officeUserId: String, status: Int): Observable<EmptyResult> {
        // Example: status 1 writes only the room status key with 1. Status 2 sets the status path
        // to 0 and the room status key to 2. Status 4 sets the status path to 0 and deletes the
        // whole room entry.
        val data = mutableMapOf<String, Any?>()
        if (status != 1) {
            data[DatabasePaths.webMeetingStatusPath(officeUserId)] = 0
        }
        // status 4 removes the room entry
        if (status == 4) {
            // In a Firebase update map a null value removes that path, which is how the room entry
            // is deleted.
            data[DatabasePaths.webMeetingRoomPath(officeUserId)] = null
        } else {
            data[DatabasePaths.webMeetingRoomKeyPath(officeUserId, "status")] = status
        }
        // The result is delivered on the main scheduler, unlike the reads, which use Schedulers.single().
        return rootReference.observeUpdateChildren(data)
            .observeOn(AppEnvironment.instance.mainScheduler)
    }

    /**
     * Yields an empty list when the response has no body (Rx carries no null).
     */
    override fun loadRequestItems(roomId: String?, documentId: String?): Observable<List<PageFile>> {
        return api.listDocumentPages(roomId.orEmpty(), documentId.orEmpty()).map { it.body()?.pages.orEmpty() }
    }

    override fun loadSummary(officeUserId: String): Observable<MeetingInvitation> {
        val webMeetingStatusPath =
            webMeetingReference.child(officeUserId).child("room")
        return webMeetingStatusPath.observeOnce().observeOn(Schedulers.single())
            .mapValues {
                it.getValue(MeetingInvitation::class.java) ?: MeetingInvitation().apply {
                    status = 4 // default when nothing is stored
                }
            }
    }

    override fun fetchRequestResult(room: WebMeetingRoom): Observable<UserInfo> {
        return api.createJoinRoomWebMeeting(room).map {
            // Throwing inside map turns a bodiless response into onError for the subscriber
            // instead of a null emission.
            it.body() ?: throw IllegalStateException("Join room response has no body")
        }
    }

    override fun checkCompatibility(officeUserId: String, myOfficeUserId: String): Observable<Boolean> {
        val webMeetingStatusPath = webMeetingReference.child(officeUserId)
        return webMeetingStatusPath.observeOnce().observeOn(Schedulers.single())
            .mapValues {
                it.getValue(MeetingRoomState::class.java) ?: MeetingRoomState().apply {
                    status = 4 // default when nothing is stored
                }
            }
            .map { it.isWebMeeting(myOfficeUserId) }

    }

    override fun loadDetailByRequest(room: WebMeetingRoom): Observable<EmptyResult> {
        // The response content is discarded; each emitted response becomes a fresh EmptyResult.
        return api.leaveWebMeeting(room).map { EmptyResult() }
    }

}
