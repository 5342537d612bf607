package app.reception.view

import callback.BaseView
import java.util.ArrayList
import jp.syvemex.app.domain.model.reception.DrugMeeting

interface DrugMeetingListView : BaseView {
    fun showDrugMeetings(meetingDrugs: ArrayList<DrugMeeting>)
    fun showDrugMeetingEmpty()
    fun showDrugMeetingChanges(addedDrugs: java.util.ArrayList<DrugMeeting>,
                               removedDrugs: java.util.ArrayList<DrugMeeting>)
    /**
     * isDrugMeetingApi defaults to false; showProgress and showLoading are separate Boolean
     * toggles.
     */
    fun updateListSuccess(listDrugRequest: ArrayList<DrugMeeting>, isDrugMeetingApi: Boolean = false)
    fun showProgress(loading: Boolean)

    fun showLoading(loading: Boolean)
}
