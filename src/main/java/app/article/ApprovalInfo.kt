/*
 * Gson-mapped holder for an optional approval timestamp, null until set.
 */
package app.article

import com.google.gson.annotations.SerializedName

class ApprovalInfo {
    @SerializedName("approvedTimeStamp")
    var approvedTimeStamp: Long? = null
}
