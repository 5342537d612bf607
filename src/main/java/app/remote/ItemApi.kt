package app.remote

import app.meeting.dto.DoctorProfile
import entity.MeetingAspirationEntity
import w7.q_2

/**
 * A doctor's profile and meeting aspiration (OfficeUserRepositoryImpl; MeetingProfileUseCase calls
 * it). Written from its implementation.
 */
interface ItemApi {
    fun fetchOfficeUserByOfficeUserId(officeUserId: String): q_2<DoctorProfile>
    fun fetchItem(officeId: String, userId: String): q_2<MeetingAspirationEntity>
}
