/*
 * Wraps one non-null platform type string.
 */
package app.meeting.request

class PlatformTypeRequest(
        val platformType: String
)
