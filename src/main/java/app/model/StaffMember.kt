/*
 * A staff member stored in Realm and read from JSON by Gson, mostly through snake_case keys.
 */
package app.model

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class StaffMember : RealmObject() {

    @SerializedName("department_id")
    var departmentId: String? = null

    @SerializedName("department_name")

    var departmentName: String? = null

    @SerializedName("face_image_url")

    var faceImageUrl: String? = null


    /**
     * With no SerializedName, Gson matches this field by its own name, id.
     */
    var id: String? = null


    @SerializedName("name")

    var name: String? = null


    @SerializedName("name_kana")

    var nameKana: String? = null

    @SerializedName("office_id")

    var officeId: String? = null

    @SerializedName("section_id")

    var sectionId: String? = null

    @SerializedName("staff_id")

    var staffId: String? = null

}
