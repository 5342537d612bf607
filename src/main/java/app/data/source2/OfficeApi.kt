/*
 * Declares one Observable lookup of a Meeting2 from a nullable string argument.
 */
package app.data.source2

import app.meeting.dto.Meeting2
import io.reactivex.Observable

interface OfficeApi {
    fun getOffice(s: String?): Observable<Meeting2>

}
