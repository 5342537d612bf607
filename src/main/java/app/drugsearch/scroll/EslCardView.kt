package app.drugsearch.scroll

import callback.BaseView
import jp.syvemex.app.domain.model.reception.MeetingContract

/**
 * The card pairing screen, as reception.EslCardPresenter drives it: the office's meeting contract,
 * and the result of saving (unpairing) or updating (pairing) the electronic card on the server.
 */
interface EslCardView : BaseView {
    fun showMeetingContract(meetingContract: MeetingContract, silent: Boolean)
    fun onEslCardSaved()
    fun onSaveEslCardError()
    fun onEslCardUpdated()
    fun onUpdateEslCardError()
}
