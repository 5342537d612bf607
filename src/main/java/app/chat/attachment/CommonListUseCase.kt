package app.chat.attachment

import app.core.service.TicketService
import app.meeting4.AnnouncementCard
import app.search2.NoticeStatus as EntityCalmelioStatus
import javax.inject.Inject
import app.search2.NoticeStatus as CalmelioStatus
import w7.q_2

/**
 * Fetches CalmelioStatus and the announcement card from TicketService.
 */
class CommonListUseCase {

    @Inject
    lateinit var repos : TicketService


    /**
     * fetch CalmelioStatus
     *
     * @return Observable<CalmelioStatus>
     */
    fun fetchCommonModel(): q_2<CalmelioStatus> {
        return repos.fetchTicketSummary()
            .map(::toCommonModel)
    }

    /**
     * fetch AnnouncementCard
     *
     * @return Observable<AnnouncementCard>
     */
    fun fetchCodeList(): q_2<AnnouncementCard> {
        // The card is emitted as received; identityModel does no conversion.
        return repos.fetchTicketStatus()
            .map(::identityModel)
    }

    private fun toCommonModel(it: EntityCalmelioStatus): CalmelioStatus {
        return it
    }

    private fun identityModel(it: AnnouncementCard): AnnouncementCard {
        return it
    }

}
