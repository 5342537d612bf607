/*
 * Wraps the JSON prefectures array as a mutable list of Prefecture objects, which starts empty.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PrefectureList : BaseModel(), Serializable {
    @SerializedName("prefectures")
    var prefectureList: ArrayList<Prefecture> = arrayListOf()
}
