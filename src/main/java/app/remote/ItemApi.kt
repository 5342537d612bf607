package app.remote

import app.meeting.dto.DoctorProfile
import entity.MeetingAspirationEntity
import io.reactivex.Observable

/**
 * A doctor's profile and meeting aspiration (OfficeUserRepositoryImpl; MeetingProfileUseCase calls
 * it). Written from its implementation.
 */
interface ItemApi {
    fun fetchOfficeUserByOfficeUserId(officeUserId: String): Observable<DoctorProfile>
    fun fetchItem(officeId: String, userId: String): Observable<MeetingAspirationEntity>
}
