/*
 * Gson model of one drug's description, id and name; SlideDetail holds a list of these in
 * drugInfos.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

/** 薬剤情報 */
class DrugInfo2: BaseModel() {

    @SerializedName("description")
    var description: String? = null // 説明

    @SerializedName("drugId")
    var drugId: String? = null

    @SerializedName("drugName")
    var drugName: String? = null // 薬剤名
}
