/*
 * Declares one query returning Observable<DoctorList>. careerYear, team, email and officePhone are
 * nullable, while the other five parameters are required.
 */
package app.data.source

import app.meeting.dto.DoctorList
import io.reactivex.Observable

interface ProfileSource {
    fun fetchProfile(
        userId: String,
        limit: Int,
        skip: String,
        careerYear: String?,
        team: String?,
        departmentName: String,
        email: String?,
        officePhone: String?,
        alarmNo: String
    ): Observable<DoctorList>
}
