package entity

import app.meeting4.BaseModel

/** A doctor's specialised department as the server sends it: the department type's id. */
class SpecializedDepartmentEntity : BaseModel() {
    var typeId: String? = null
}
