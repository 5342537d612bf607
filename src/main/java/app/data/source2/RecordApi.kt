package app.data.source2

import app.attachment.RoomMember
import app.meeting.dto.DoctorList
import result.EmptyResult
import io.reactivex.Observable

/**
 * Record listing and submission.
 */
interface RecordApi {
    fun getListPage(page: Int, size: Int): Observable<List<RoomMember>>

    fun submitResult(userId: String, state: String, enabled: Boolean): Observable<EmptyResult>

    /**
     * The keyword (value4) and the job type (value3) may be null; page is passed as a string.
     */
    fun getDetailRecord(page: String, i: Int, value1: String, value2: String, value3: String?, value4: String?, value5: String, value6: String): Observable<DoctorList>

}
