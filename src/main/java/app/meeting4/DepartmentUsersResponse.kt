/*
 * Response model whose JSON key departmentUsers is read by Gson into the entity list.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class DepartmentUsersResponse : BaseModel() {
    @SerializedName("departmentUsers")
    var entity: ArrayList<UserData>? = null
}
