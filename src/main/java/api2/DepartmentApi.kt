package api2

import app.meeting4.OrgTreeNode
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import w7.q_2
import java.util.ArrayList

interface DepartmentApi {

    /**
     * Takes no parameters; the published set is picked by the server, not by the caller.
     */
    @GET("pr/shift/published_departments")
    fun getPublishedDepartments(): q_2<Response<ArrayList<OrgTreeNode>>>

    @GET("pr/common/department")
    fun getDepartmentList(@Query("officeId") officeId: String = ""): q_2<Response<ArrayList<OrgTreeNode>>>
}
