package app.article

import q3.c_2

/**
 * approvedTimeStamp stays null until it is set.
 */
internal class ApprovalInfo {
    @c_2("approvedTimeStamp")
    var approvedTimeStamp: Long? = null
}
