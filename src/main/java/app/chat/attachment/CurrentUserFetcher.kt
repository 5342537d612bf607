package app.chat.attachment

import app.meeting.model.MeetingDemandSettings
import app.core.service.WalletService
import w7.q_2

class CurrentUserFetcher {

    lateinit var repos: WalletService

    fun fetchCurrentUser(): q_2<MeetingDemandSettings> {
        // Each emitted wallet entity maps to one settings object.
        return repos.fetchWalletInfo()
            .map { MeetingDemandSettings.convertFromEntity(it) }
    }
}
