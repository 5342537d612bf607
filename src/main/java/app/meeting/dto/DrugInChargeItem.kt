/*
 * Read-only Gson model of one drug: code, id, name, kana reading, first letter and a flag for
 * whether the MR is in charge.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class DrugInChargeItem : BaseModel() {

    @SerializedName("drugCode")
    val drugCode: String? = null

    @SerializedName("drugId")
    val drugId: String? = null

    @SerializedName("drugName")
    val drugName: String? = null

    @SerializedName("drugNameKana")
    val drugNameKana: String? = null

    @SerializedName("firstLetter")
    val firstLetter: String? = null

    /**
     * Boolean? so an absent key stays null, which is distinct from false.
     */
    @SerializedName("mrInChargeFlag")
    val mrInChargeFlag: Boolean? = null

}
