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
import io.reactivex.Observable as q_2

/**
 * Office lookups keyed by id; unlike the calendar sources, ids and results here are non-null.
 */
interface OfficeDataSource : ConnectivityService {
    fun getOfficeDetail(officeId: String): q_2<ScheduleEntity>
    /**
     * The Boolean is nullable, so a call may send no value for active.
     */
    fun updateOfficeStatus(officeId: String, active: Boolean?): q_2<EmptyResult>
    fun deleteOffice(officeId: String): q_2<EmptyResult>

    fun getOfficeInfo(id: String): q_2<ScheduleDetail>
    fun getOfficeSettings(id: String): q_2<EmptyEntity>
    fun getOfficeSummary(id: String): q_2<TimeBlockEntity>
    fun getOfficeHours(id: String): q_2<MemoPlace>
    fun getOfficePhoto(id: String): q_2<StorageMetadata>
    fun getOfficeContacts(id: String): q_2<EventInfo>
    /**
     * Visibility and notice take nullable flags in the same way as updateOfficeStatus.
     */
    fun updateOfficeVisibility(id: String, visible: Boolean?): q_2<EmptyResult>
    fun updateOfficeNotice(id: String, notice: Boolean?): q_2<EmptyResult>
    fun getOfficeRooms(id: String): q_2<ScheduleSummary>
    fun getOfficeStaff(id: String): q_2<PlaceMemo>
}
