package entity

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/** The doctor of a meeting frame as the server sends it, with the doctor's specialised department. */
class DoctorEntity : BaseModel() {
    var userId: String? = null
    var officeId: String? = null
    var image: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var officeName: String? = null
    var jobType: String? = null
    var isDoctor: Boolean? = null

    @SerializedName("specializedDepartment")
    var specializedDepartmentEntity: SpecializedDepartmentEntity? = null
}
