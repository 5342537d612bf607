package app.model

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so a partially filled member still loads.
 */
open class StaffMember : RealmObject() {

    @c_2("department_id")
    var departmentId: String? = null

    @c_2("department_name")

    var departmentName: String? = null

    @c_2("face_image_url")

    var faceImageUrl: String? = null


    /**
     * Unlike the other fields, id has no mapping annotation.
     */
    var id: String? = null


    @c_2("name")

    var name: String? = null


    @c_2("name_kana")

    var nameKana: String? = null

    @c_2("office_id")

    var officeId: String? = null

    @c_2("section_id")

    var sectionId: String? = null

    @c_2("staff_id")

    var staffId: String? = null

}
