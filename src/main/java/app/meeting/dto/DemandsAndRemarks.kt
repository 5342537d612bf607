/*
 * Gson-mapped holder of a demand list and a remarks string, both null when their keys are absent.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName
import app.meeting.model.Demand

class DemandsAndRemarks {
    //要望
    @SerializedName("demands")
    var demands: ArrayList<DemandEntity>? = null

    //備考
    @SerializedName("remarks")
    var remarks: String? = null
}
