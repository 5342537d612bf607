/*
 * Fetches wallet info from the service and converts each emitted entity into
 * MeetingDemandSettings; repos must be assigned before fetchCurrentUser is called.
 */
package app.chat.attachment

import app.meeting.model.MeetingDemandSettings
import app.core.service.WalletService
import io.reactivex.Observable

class CurrentUserFetcher {

    lateinit var repos: WalletService

    fun fetchCurrentUser(): Observable<MeetingDemandSettings> {
        return repos.fetchWalletInfo()
            .map { MeetingDemandSettings.convertFromEntity(it) }
    }
}
