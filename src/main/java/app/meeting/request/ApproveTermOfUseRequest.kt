/*
 * Carries a single integer version, with the equality and copy support that data classes get.
 */
package app.meeting.request

data class ApproveTermOfUseRequest(
        var version: Int
)
