/*
 * Declares a Retrofit endpoint that fetches department settings as a list of OrgTreeNode.
 */
package api.department

import app.meeting4.OrgTreeNode
import retrofit2.Response
import retrofit2.http.GET
import io.reactivex.Observable
import java.util.ArrayList

interface DepartmentApi {
  @GET("dr/re/department_settings")
  fun getDepartmentSettings(): Observable<Response<ArrayList<OrgTreeNode>>>
}
