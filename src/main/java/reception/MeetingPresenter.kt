/*
 * Holds the state of the meeting entry screen: the selected purpose, the restored office and
 * temperature values, and the meetings added so far. handleSelectionResult reads a purpose
 * picker's result, storing indexSelection and, through getContentPurposeName, purposeCode.
 * createMeeting later copies purposeCode into the Visitations it builds, so a selection must be
 * handled first for purpose_id to be filled. restoreState supplies hospitalMeeting, whose officeId
 * goes into each Meetings, and addMeeting appends to the list and re-sends the whole list to the
 * view.
 */
package reception

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.realm.RealmList
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.parseTimeRange
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.domain.model.reception.Group
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.domain.model.reception.Visitations
import app.reception.view.MeetingView
import util.AppContext

class MeetingPresenter {
    /**
     * This is reassigned on every createMeeting call, and reading it before the first call throws.
     */
    lateinit var visitations: Visitations
    companion object {}
    /**
     * Stays empty until a purpose selection has been handled.
     */
    private var purposeCode = ""
    private var temperature: String = ""
    private var tempDevice: Boolean = false
    private var hospitalMeeting: HospitalMeeting = HospitalMeeting()
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var indexSelection: HashMap<Int, Int> = HashMap()
    private var meetings = ArrayList<Meetings>()
    private var view: MeetingView? = null

    fun attachView(view: MeetingView) {
        this.view = view
    }

    // Returns the name of the last selected purpose and remembers its code.
    private fun getContentPurposeName(group: Group?, purposeSelected: HashMap<Int, Int>): String {
        var strPurpose = ""
        // Each key overwrites both values, so the last key in HashMap iteration order wins. An
        // empty map returns "" and leaves purposeCode unchanged.
        for (key in purposeSelected.keys) {
            strPurpose = purposeSelected[key]?.let {
                group?.purposes?.get(it)?.purposeName
            }?.toString() ?: ""
            purposeCode = purposeSelected[key]?.let {
                group?.purposes?.get(it)?.purposeCode
            }?.toString() ?: ""
        }
        return strPurpose
    }

    fun joinText(list: ArrayList<DrugMeeting>): String {
        var temp = ""
        (0 until list.size).forEach {
            temp += "${list[it].productName}${AppContext.getString2(R.string.AP1018_COMMA)}"
        }
        // Each name is followed by the separator, so after trim, dropLast(1) removes one trailing
        // character. With a "," separator, the names A and B give "A,B", and an empty list gives
        // "".
        return temp.trim().dropLast(1)
    }

    fun addMeeting(meetings: Meetings) {
        this.meetings.add(meetings)
        view?.showMeetings(this.meetings)
    }

    fun getIndexSelect(): HashMap<Int, Int> {
        return indexSelection
    }

    fun getTemperature(): String {
        return temperature
    }

    fun getTempDevice(): Boolean {
        return tempDevice
    }

    fun getOfficeId(): HospitalMeeting {
        return hospitalMeeting
    }

    fun restoreState(bundle: Bundle) {
        // Missing keys fall back to a new HospitalMeeting and "", and getBoolean returns false
        // when its key is absent.
        hospitalMeeting = bundle.getParcelable("KEY_OFFICE_ID") ?: HospitalMeeting()
        temperature = bundle.getString("KEY_TEMPERATURE") ?: ""
        tempDevice = bundle.getBoolean("KEY_TEMP_DEVICE")
    }

    fun handleSelectionResult(data: Intent) {
        val group = data.getParcelableExtra<Group>("KEY_PURPOSE")
        indexSelection =
            data.extras?.get("KEY_INDEX_SELECTION") as HashMap<Int, Int>
        var content = ""
        for ((_, index) in indexSelection) {
            // Only the last entry's value is kept, and a null productType becomes the text "null".
            content = group?.purposes?.get(index)?.productType.toString()
        }
        view?.showSearchFilter(getContentPurposeName(group, indexSelection), content)
    }

    fun isTimeRangeInvalid(tvTimeStart: TextView, tvTimeEnd: TextView): Boolean {
        // Converts the parsed pair into minutes, so 9 and 30 give 570.
        val startTime = tvTimeStart.text.toString().parseTimeRange().let {
            it.first * 60 + it.second
        }
        val endTime = tvTimeEnd.text.toString().parseTimeRange().let {
            it.first * 60 + it.second
        }
        // An end time equal to the start time also counts as invalid.
        return startTime >= endTime
    }

    fun createMeeting(meetingType: Int, officeMember: OfficeMember, section: Section, timeStart: Date, timeEnd: Date, seatAmount: Int, tvPurposeMeeting: String, productNameMeeting: ArrayList<String>, params: String?, productName: String): Meetings {
        visitations = Visitations().apply {
            visitation_request_id = ""
            purpose_id = purposeCode
            // Only meetingType 0 keeps the remarks and staff taken from the inputs; any other type
            // leaves them empty.
            remarks = if (meetingType == 0) params else ""
            staff_id = if (meetingType == 0) officeMember.staffId else ""
            start_time = timeStart
            end_time = timeEnd
            number_visitors = seatAmount
            data_type = ""
            // The given product list is copied into a new RealmList used as drug_ids.
            drug_ids = RealmList<String>().apply {
                addAll(productNameMeeting)
            }
            section_id = section.id ?: ""
            product_name = productName
        }
        val sectionDepartment = section.name ?: ""
        val name = if (meetingType == 0) officeMember.name else ""
        val staffId = if (meetingType == 0) officeMember.staffId else ""
        val visitationsStaffId = if (meetingType == 0) officeMember.staffId else ""
        // New meetings always start checked; the doctor's office comes from restoreState or the
        // default HospitalMeeting. The visited staff member is the meeting's staffId.
        return Meetings(
            startMeetingAt = timeStart,
            endMeetingAt = timeEnd,
            isChecked = true,
            mode = meetingType,
            purpose = tvPurposeMeeting,
            drDeptName = sectionDepartment,
            drLastName = name,
            staffId = staffId ?: visitationsStaffId,
            visitations = visitations,
            visitorNumber = seatAmount,
            drOfficeId = hospitalMeeting.officeId
        )
    }
}
