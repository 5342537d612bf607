/*
 * View callbacks that show a meeting contract with two request flags, the meetings under that
 * contract, a count and the user's MrUserPermission data.
 */
package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.reception.Meetings

interface MeetingContractView : BaseView {
    fun showContract(contract: MeetingContract, isRequest: Boolean, isRequestEdittable: Boolean)
    fun showContractMeetings(contractMeetings: ArrayList<Meetings>)
    fun showCount(count: Int)
    fun showUserInfo(it: MrUserPermission)
}
