package app.repository4

import api2.AspirationApi
import entity.MeetingAspirationEntity as AspirationEntity2
import app.meeting.dto.DoctorProfile
import app.remote.ItemApi
import w7.q_2

/**
 * The api property must be assigned before either fetch, or the lateinit access throws.
 */
class OfficeUserRepositoryImpl : ItemApi {
    override fun fetchOfficeUserByOfficeUserId(officeUserId: String): q_2<DoctorProfile> {
        return api.getDoctorProfile(officeUserId).map { response ->
            response.body()
        }
    }

    override fun fetchItem(officeId: String, userId: String): q_2<AspirationEntity2> {
        return api.getAspiration(officeId, userId).map { response ->
            response.body()
        }
    }

    lateinit var api: AspirationApi
}
