package contract

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.reception.Meetings

/**
 * Electronic reception card screen: the meetings of the day, the doctor's office card contract and
 * the user's permission number, as the reception presenter hands them on.
 */
interface ElectronicCardView : BaseView {
    fun showZalleNo(zalleNo: MrUserPermission)
    fun showMeetings(list: ArrayList<Meetings>)
    fun handleContract(meetingContract: MeetingContract, ready: Boolean, appointed: Boolean)
    fun refreshItem(index: Int)
}
