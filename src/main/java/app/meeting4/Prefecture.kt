/*
 * Models a prefecture with its id, name and selectable districts, plus flags for all-district
 * selection and pinning, all mapped by Gson.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Prefecture : BaseModel(), Serializable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("districts")
    var districts: ArrayList<SelectableItem> = arrayListOf()

    /**
     * The Kotlin name differs from the JSON key, so renaming the property leaves the mapping
     * intact.
     */
    @SerializedName("is_all_districts")
    var isSelectedAll: Boolean = false

    @SerializedName("pined")
    var pined: Boolean = false
}
