/*
 * Gson-mapped recipient holder with nullable dr and mr entries and an isDr flag.
 */
package app.article

import app.meeting4.UserStatusSettings
import com.google.gson.annotations.SerializedName

class StaffRecipients {
    @SerializedName("dr")
    var dr: UserStatusSettings? = null
    @SerializedName("isDr")
    var isDr: Boolean? = null
    @SerializedName("mr")
    var mr: MedicalRepInfo? = null
}
