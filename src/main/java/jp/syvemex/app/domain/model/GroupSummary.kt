/*
 * Holds a group's summary for Gson, with each property bound to the JSON key of the same name.
 */
package jp.syvemex.app.domain.model

import com.google.gson.annotations.SerializedName

class GroupSummary {

    @SerializedName("groupId")
    var groupId: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Stays 3 when the JSON omits groupType.
     */
    @SerializedName("groupType")
    var groupType: Int = 3

    @SerializedName("medicalOfficeName")
    var medicalOfficeName: String = ""

    @SerializedName("pharmacyOfficeName")
    var pharmacyOfficeName: String = ""

    @SerializedName("pharmacyOfficeId")
    var pharmacyOfficeId: String = ""

}
