package app.article

import com.google.gson.annotations.SerializedName as c_2

/**
 * approvedTimeStamp stays null until it is set.
 */
class ApprovalInfo {
    @c_2("approvedTimeStamp")
    var approvedTimeStamp: Long? = null
}
