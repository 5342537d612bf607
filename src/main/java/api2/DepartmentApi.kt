/*
 * Declares Retrofit GETs that return department trees as lists of OrgTreeNode. One reads the
 * published shift departments and the other reads the common department list for an office.
 */
package api2

import app.meeting4.OrgTreeNode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable
import java.util.ArrayList

interface DepartmentApi {

    @GET("pr/shift/published_departments")
    fun getPublishedDepartments(): Observable<Response<ArrayList<OrgTreeNode>>>

    /**
     * officeId is an optional Kotlin argument, so callers may leave it out.
     */
    @GET("pr/common/department")
    fun getDepartmentList(@Query("officeId") officeId: String = ""): Observable<Response<ArrayList<OrgTreeNode>>>
}
