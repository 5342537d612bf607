/*
 * Identifies an MR by id and office id, both nullable; flag defaults to false.
 */
package app.meeting.request

data class UnblockMrRequest(
    var mrId: String?,
    var mrOfficeId: String?,
    var flag: Boolean = false
)
