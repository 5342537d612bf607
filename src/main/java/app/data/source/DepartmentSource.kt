/*
 * Declares a lookup from an id string to an Observable<UserContext>.
 */
package app.data.source

import app.meeting4.UserContext
import io.reactivex.Observable

interface DepartmentSource {
    fun getDepartment(id: String): Observable<UserContext>
}
