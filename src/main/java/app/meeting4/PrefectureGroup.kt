package app.meeting4

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class PrefectureGroup : BaseModel(), Serializable {
    @SerializedName("id")
    var id = ""

    @SerializedName("name")
    var name = ""

    /**
     * The JSON key "is_all_prefectures" maps to isSelectedAll, so renaming the property does not
     * change the wire format.
     */
    @SerializedName("is_all_prefectures")
    var isSelectedAll = false

    @SerializedName("prefectures")
    var prefectures: ArrayList<Prefecture> = ArrayList()
}
