/*
 * Holds a nullable charge id and office id, which Gson maps from snake_case JSON keys.
 */
package app.meeting4

import com.google.gson.annotations.SerializedName

class ApprovedChargeRef(

    @SerializedName("approved_drug_and_outpatient_charge_id")
    var id: String? = null,

    @SerializedName("office_id")
    var officeId: String? = null
)
