/*
 * Wraps a nullable, mutable list of info id strings in a data class.
 */
package app.meeting.request

data class InfoIdsRequest (
        var infoIds: ArrayList<String>?
)
