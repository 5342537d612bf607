/*
 * Adapts the OfficeDataSource contract to EventApi and Firebase Storage. Each office method passes
 * its id, plus any flag, to one API call and reshapes the reply. Read methods emit the response
 * body as the entity type. Update and delete methods drop the reply and emit a new EmptyResult
 * once the call succeeds. Photo lookup goes to Firebase Storage by path instead.
 */
package app.data.repository

import app.calendar.api.EventApi
import app.common.repository.ConnectionObserver
import calendar.OfficeDataSource
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.data.repository.api.entity.calendar.EmptyEntity
import jp.syvemex.app.data.repository.api.entity.calendar.EventInfo
import jp.syvemex.app.data.repository.api.entity.calendar.MemoPlace
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceMemo
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleDetail
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleEntity
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleSummary
import jp.syvemex.app.data.repository.api.entity.calendar.TimeBlockEntity
import result.EmptyResult

class CalendarRepository : ConnectionObserver(), OfficeDataSource {

    /**
     * Field-injected; it must be set before any API-backed method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var api: EventApi
    /**
     * Kotlin's lazy is synchronized by default, so FirebaseStorage.getInstance() runs once, on the
     * first getOfficePhoto call, and the root reference is reused afterwards.
     */
    private val storageRef: Lazy<StorageReference> = lazy { FirebaseStorage.getInstance().reference }

    override fun getOfficeDetail(officeId: String): Observable<ScheduleEntity> {
        // Override names and EventApi method names differ throughout, so only each body fixes
        // which endpoint an override uses.
        return api.getStaffEvent(officeId).map { res -> res.body() }
    }

    override fun updateOfficeStatus(officeId: String, open: Boolean?): Observable<EmptyResult> {
        // The nullable open flag is passed through unchanged, and the reply content is replaced by
        // a fresh EmptyResult.
        return api.deleteMeetingEvent(officeId, open).map { EmptyResult() }
    }

    // The second argument is left at the API's default value.
    override fun deleteOffice(officeId: String): Observable<EmptyResult> {
        return api.deleteVisitEvent(officeId).map { EmptyResult() }
    }

    override fun getOfficeInfo(officeId: String): Observable<ScheduleDetail> {
        return api.getGroupEvent(officeId).map { res -> res.body() }
    }

    override fun getOfficeSettings(officeId: String): Observable<EmptyEntity> {
        return api.getHolidayEvent(officeId).map { res -> res.body() }
    }

    override fun getOfficeSummary(officeId: String): Observable<TimeBlockEntity> {
        return api.getMeetingEvent(officeId).map { res -> res.body() }
    }

    override fun getOfficeHours(officeId: String): Observable<MemoPlace> {
        return api.getExternalEvent(officeId).map { res -> res.body() }
    }

    override fun getOfficePhoto(path: String): Observable<com.google.firebase.storage.StorageMetadata> {
        // path is resolved relative to the root reference held by storageRef.
        return storageRef.value.child(path).toTaskSnapshotFlowable()
            .observeOn(Schedulers.io())
    }

    override fun getOfficeContacts(officeId: String): Observable<EventInfo> {
        return api.getVisitEvent(officeId).map { res -> res.body() }
    }

    override fun updateOfficeVisibility(officeId: String, hidden: Boolean?): Observable<EmptyResult> {
        return api.deleteGroupEvent(officeId, hidden).map { EmptyResult() }
    }

    override fun getOfficeRooms(officeId: String): Observable<ScheduleSummary> {
        return api.getVisitEventSummary(officeId).map { res -> res.body() }
    }

    override fun updateOfficeNotice(officeId: String, readNotice: Boolean?): Observable<EmptyResult> {
        return api.deleteStaffEvent(officeId, readNotice).map { EmptyResult() }
    }

    override fun getOfficeStaff(officeId: String): Observable<PlaceMemo> {
        return api.getSocietyEvent(officeId).map { res -> res.body() }
    }
}
