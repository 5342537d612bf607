/*
 * Fetches a doctor profile by office user id, and an aspiration entity by office id and user id,
 * through api. Each response body is emitted unchanged, and api must be assigned before either
 * call.
 */
package app.repository4

import api2.AspirationApi
import entity.MeetingAspirationEntity as AspirationEntity2
import app.meeting.dto.DoctorProfile
import app.remote.ItemApi
import io.reactivex.Observable

class OfficeUserRepositoryImpl : ItemApi {
    override fun fetchOfficeUserByOfficeUserId(officeUserId: String): Observable<DoctorProfile> {
        return api.getDoctorProfile(officeUserId).map { response ->
            response.body()
        }
    }

    override fun fetchItem(officeId: String, userId: String): Observable<AspirationEntity2> {
        return api.getAspiration(officeId, userId).map { response ->
            response.body()
        }
    }

    lateinit var api: AspirationApi
}
