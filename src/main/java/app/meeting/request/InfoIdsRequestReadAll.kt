/*
 * Pairs a nullable list of info ids with a readAll flag that defaults to true.
 */
package app.meeting.request

data class InfoIdsRequestReadAll (
        var infoIds: ArrayList<String>?,
        var readAll: Boolean = true
)
