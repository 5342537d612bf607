/*
 * Describes one work plan entry for a date, with its time slots and destination id, as Gson maps
 * it to JSON keys.
 */
package jp.syvemex.app.data.repository.api.entity.shift

import com.google.gson.annotations.SerializedName

class WorkPlanItem2 {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("timeSlot")
    var timeSlot: ArrayList<Int>? = null

    @SerializedName("outHospitalWorkDestinationId")
    var outHospitalWorkDestinationId: String? = null

    @SerializedName("note")
    var note: String? = null

    /**
     * Non-null with a default of false, so a missing key leaves it false rather than null.
     */
    @SerializedName("deletedFlag")
    var deletedFlag: Boolean = false

}
