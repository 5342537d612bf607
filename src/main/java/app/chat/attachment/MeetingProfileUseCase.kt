/*
 * Wraps two independent ItemApi reads. fetchDrProfile loads an office user by id and converts it
 * to DrProfile, and fetchMeetingAspiration loads an item for an office and user and converts it to
 * MeetingAspiration. Each conversion is a single convertFromEntity call applied to every emitted
 * value, and neither fetch depends on the other.
 */
package app.chat.attachment

import entity.MeetingAspirationEntity as AspirationEntity2
import app.meeting.dto.DoctorProfile
import app.remote.ItemApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import io.reactivex.Observable

class MeetingProfileUseCase {

    @Inject
    lateinit var repos: ItemApi

    /**
     *
     * @return Observable<DrProfile>
     */
    fun fetchDrProfile(
        officeUserId: String,
    ): Observable<DrProfile> {
        return repos.fetchOfficeUserByOfficeUserId(officeUserId)
            .map(::toDrProfile)
    }

    /**
     *
     * @return Observable<MeetingAspiration>
     */
    fun fetchMeetingAspiration(
        officeId: String,
        userId: String,
    ): Observable<MeetingAspiration> {
        return repos.fetchItem(officeId, userId)
            .map(::toMeetingAspiration)
    }

    private fun toDrProfile(it: DoctorProfile): DrProfile {
        return DrProfile.convertFromEntity(it)
    }

    private fun toMeetingAspiration(it: AspirationEntity2): MeetingAspiration {
        return MeetingAspiration.convertFromEntity(it)
    }

}
