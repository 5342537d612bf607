package app.article

import app.meeting4.UserStatusSettings
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is null until it is filled in.
 */
class StaffRecipients {
    @c_2("dr")
    var dr: UserStatusSettings? = null
    @c_2("isDr")
    var isDr: Boolean? = null
    @c_2("mr")
    var mr: MedicalRepInfo? = null
}
