/*
 * Response wrapper mapping the JSON key drugs to a nullable list of DrugInChargeItem.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class DrugInChargeListResponse : BaseModel() {

    @SerializedName("drugs")
    val listDrugInCharge: List<DrugInChargeItem>? = null

}
