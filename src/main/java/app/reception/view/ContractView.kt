/*
 * View callbacks that show a meeting contract or report an empty, saved, failed or done contract
 * state.
 */
package app.reception.view

import callback.BaseView
import jp.syvemex.app.domain.model.reception.MeetingContract

interface ContractView : BaseView {
    fun updateContract(meetingContract: MeetingContract, isContractApi: Boolean)
    fun showContractEmpty()
    fun showContractSaved()
    fun showContractError()
    fun showContractDone()
}
