/*
 * Declares one Observable lookup of a Meeting2 by a nullable username.
 */
package app.data.source2

import app.meeting.dto.Meeting2
import io.reactivex.Observable

interface OfficeDetailApi  {
    fun getOfficeDetail(username: String?): Observable<Meeting2>

}
