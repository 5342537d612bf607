/*
 * Exposes two Rx streams from the injected TicketService: fetchCommonModel reads the ticket
 * summary and fetchCodeList reads the ticket status.
 */
package app.chat.attachment

import app.core.service.TicketService
import app.meeting4.AnnouncementCard
import app.search2.NoticeStatus as EntityCalmelioStatus
import javax.inject.Inject
import app.search2.NoticeStatus as CalmelioStatus
import io.reactivex.Observable

/**
 * Fetches CalmelioStatus and the announcement card from TicketService.
 */
class CommonListUseCase {

    /**
     * Must be injected before either fetch method is called, because reading a lateinit property
     * before it is set throws.
     */
    @Inject
    lateinit var repos : TicketService


    /**
     * fetch CalmelioStatus
     *
     * @return Observable<CalmelioStatus>
     */
    fun fetchCommonModel(): Observable<CalmelioStatus> {
        return repos.fetchTicketSummary()
            .map(::toCommonModel)
    }

    /**
     * fetch AnnouncementCard
     *
     * @return Observable<AnnouncementCard>
     */
    fun fetchCodeList(): Observable<AnnouncementCard> {
        return repos.fetchTicketStatus()
            .map(::identityModel)
    }

    /**
     * CalmelioStatus and EntityCalmelioStatus both alias NoticeStatus, so this map passes each
     * value through unchanged, as identityModel does for AnnouncementCard.
     */
    private fun toCommonModel(it: EntityCalmelioStatus): CalmelioStatus {
        return it
    }

    private fun identityModel(it: AnnouncementCard): AnnouncementCard {
        return it
    }

}
