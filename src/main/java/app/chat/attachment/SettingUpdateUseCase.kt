/*
 * Converts MeetingDemandSettings to its entity form with convertToEntity and sends it through
 * WalletService.updateWallet, returning that call's EmptyResult stream unchanged.
 */
package app.chat.attachment

import app.core.service.WalletService
import app.meeting.model.MeetingDemandSettings
import app.response.EmptyResult
import javax.inject.Inject
import io.reactivex.Observable

class SettingUpdateUseCase {

    @Inject
    lateinit var repos: WalletService

    /**
     *
     * @return Observable<EmptyResult>
     */
    fun updateSetting(newSetting: MeetingDemandSettings): Observable<EmptyResult> {
        return repos.updateWallet(MeetingDemandSettings.convertToEntity(newSetting))
    }

}
