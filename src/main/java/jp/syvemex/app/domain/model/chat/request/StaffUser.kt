/*
 * Gson target for one staff member, holding the office id, name, job type name and office type as
 * nullable strings.
 */
package jp.syvemex.app.domain.model.chat.request

import com.google.gson.annotations.SerializedName

class StaffUser {
    @SerializedName("officeId")
    var officeId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("jobTypeName")
    var jobTypeName: String? = null

    @SerializedName("officeType")
    var officeType: String? = null
}
