/*
 * Fetches notification counts for an office user after a connection check whose delay the caller
 * chooses, and converts each BadgeCounts into NotificationCounts.
 */
package app.interactor

import io.reactivex.Observable
import app.meeting.model.NotificationCounts
import app.community.BadgeCounts
import app.data.source2.NoticeApi

class OfficeMeetingService {

    lateinit var repos: NoticeApi

    fun fetchOfficeMeetings(officeUserId: String, connectivityThreshold: Long): Observable<NotificationCounts> {
        // connectivityThreshold is passed as delayMs, and getNotice is subscribed once for each
        // emission of the check.
        return repos
                .detectConnection(delayMs = connectivityThreshold)
                .flatMap { repos.getNotice(officeUserId) }
                .map(::convertCountsEntity)
    }

    private fun convertCountsEntity(firMeetingEntity: BadgeCounts): NotificationCounts {
        return NotificationCounts.convertFromEntity(firMeetingEntity)
    }
}
