/*
 * View callbacks for updating meetings: show a CheckInResult confirmation, refresh the list
 * together with a selected hospital meeting, or show one meeting with its isEdittable flag.
 */
package app.reception.view

import app.reception.CheckInResult
import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings

interface MeetingUpdateView : BaseView {
    fun showConfirmation(info: CheckInResult)

    /**
     * リストの更新と選択したミーティングの詳細を表示します。
     * @param meeting 選択アイテム
     * @param listMeetings リスト情報
     * @param isScrollToTop リストの先頭にスクロールするか否か
     */
    fun updateListMeetingRemote(meeting: HospitalMeeting, listMeetings: ArrayList<Meetings>, isScrollToTop: Boolean = false)
    fun updateMeeting(meetings: Meetings, isEdittable: Boolean)
}
