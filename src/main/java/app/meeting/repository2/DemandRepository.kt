/*
 * Backs WalletService with the meeting demand API: fetching emits the response body, and updating
 * posts a MeetingDemandDraft and reports completion as EmptyResult.
 */
package app.meeting.repository2

import api2.MeetingDemandApi
import app.core.service.WalletService
import app.meeting.dto.DemandsAndRemarks
import app.meeting.model.MeetingDemandDraft
import result.EmptyResult
import io.reactivex.Observable

class DemandRepository : WalletService {

    lateinit var api: MeetingDemandApi

    override fun fetchWalletInfo(): Observable<DemandsAndRemarks> =
            api.getMeetingDemand().map {
                it.body()
            }

    override fun updateWallet(newSetting: DemandsAndRemarks): Observable<EmptyResult> {
        val demandDraft = MeetingDemandDraft()
        // Only the demands flagged as selected are sent
        newSetting.demands?.forEach {
            if (it.flag == true) {
                demandDraft.demands.add(it.id!!)
            }
        }
        // Null remarks throw here, as a flagged demand with a null id does above, before any
        // request is sent; a null demands list just sends no ids.
        demandDraft.remarks = newSetting.remarks!!
        return api.updateMeetingDemand(demandDraft).map {
            EmptyResult()
        }
    }
}
