package app.meeting.dto

/**
 * Request body holding a single visit history id, which may be null.
 */
data class DrSeenMrReportRequest(
    var visitorHistoriesId: String?
)
