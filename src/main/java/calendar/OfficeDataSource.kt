/*
 * Declares office operations that take an office id string and extend ConnectivityService, each
 * returning an Observable. Each read call yields its own calendar entity type, and the photo call
 * yields Firebase StorageMetadata. The status, visibility and notice updates and the delete yield
 * EmptyResult.
 */
package calendar

import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.data.repository.api.entity.calendar.EmptyEntity
import jp.syvemex.app.data.repository.api.entity.calendar.EventInfo
import jp.syvemex.app.data.repository.api.entity.calendar.MemoPlace
import jp.syvemex.app.data.repository.api.entity.calendar.PlaceMemo
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleDetail
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleEntity
import jp.syvemex.app.data.repository.api.entity.calendar.ScheduleSummary
import jp.syvemex.app.data.repository.api.entity.calendar.TimeBlockEntity
import result.EmptyResult
import app.core.service.ConnectivityService
import io.reactivex.Observable

interface OfficeDataSource : ConnectivityService {
    fun getOfficeDetail(officeId: String): Observable<ScheduleEntity>
    /**
     * active is nullable, so callers can pass null as well as true or false; this interface does
     * not fix what null means.
     */
    fun updateOfficeStatus(officeId: String, active: Boolean?): Observable<EmptyResult>
    fun deleteOffice(officeId: String): Observable<EmptyResult>

    fun getOfficeInfo(id: String): Observable<ScheduleDetail>
    fun getOfficeSettings(id: String): Observable<EmptyEntity>
    fun getOfficeSummary(id: String): Observable<TimeBlockEntity>
    fun getOfficeHours(id: String): Observable<MemoPlace>
    /**
     * Yields the stored photo's Firebase Storage metadata, not the image bytes.
     */
    fun getOfficePhoto(id: String): Observable<StorageMetadata>
    fun getOfficeContacts(id: String): Observable<EventInfo>
    fun updateOfficeVisibility(id: String, visible: Boolean?): Observable<EmptyResult>
    fun updateOfficeNotice(id: String, notice: Boolean?): Observable<EmptyResult>
    fun getOfficeRooms(id: String): Observable<ScheduleSummary>
    fun getOfficeStaff(id: String): Observable<PlaceMemo>
}
