/*
 * Calendar entry for a meeting request that works out its display colour and title text from
 * status, typeRequest, senderType, the title code and the isDr flag. The start time comes from
 * TimeSlot and is parsed with DateFormatter for the lock and same-day checks. The private
 * predicates feed colorView and titleView. In both, the when branches are tested in order and the
 * first match wins. isDr is changed through setDr and switches titleView between two different
 * sets of branches.
 */
package app.meeting4

import android.content.Context
import androidx.core.content.ContextCompat
import app.meeting.dto.DrReport
import app.meeting4.CandidacyTimeEntity as CandidacyTime
import jp.syvemex.app.R
import com.google.gson.annotations.SerializedName
import app.util.DateFormatter
import app.util.DateUtils2
import java.util.Date

class MeetingRequest : TimeSlot() {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("status")
    var status: RequestStatus? = null

    @SerializedName("typeRequest")
    var typeRequest: DisplayMode? = null

    @SerializedName("senderType")
    var senderType: ParticipantType? = null

    @SerializedName("dr")
    var dr: DrReport? = null

    @SerializedName("candidacyTimes")
    var candidacyTimes: List<CandidacyTime>? = null
        private set

    private var isDr: Boolean = false

    /**
     * Order decides overlaps: status FIXED with title "1" gets the plan colour, not the confirm
     * colour, because hasEvent is tested first. A null status with title "2" fails the first three
     * tests and gets the before-confirm colour.
     */
    fun colorView(context: Context): Int {
        return when {
            this.isMeetingFrame() -> ContextCompat.getColor(context, R.color.ap1018_meeting_frame)
            this.hasEvent() -> ContextCompat.getColor(context, R.color.ap1018_meeting_plan)
            this.isMeetingConfirmed() -> ContextCompat.getColor(context, R.color.ap1018_meeting_confirm)
            this.isMeetingBeforeConfirm() -> ContextCompat.getColor(context, R.color.ap1018_meeting_before_confirm)
            else -> ContextCompat.getColor(context, R.color.ap1018_meeting_plan)
        }
    }

    fun isDr(): Boolean {
        return isDr
    }

    fun setDr(isDr: Boolean) {
        this.isDr = isDr
    }

    /**
     * Locked only while a FIXED or FRAME entry still lies in the future: start is parsed and
     * compared with the current time, so a fixed meeting that has already begun returns false.
     * Parse failures are not caught here, unlike in isTheSameDay.
     */
    fun isLock(): Boolean {
        val isMeetingFixed = status == RequestStatus.FIXED || typeRequest == DisplayMode.FRAME
        if (isMeetingFixed) {
            return DateFormatter.getFormat().parse(start).after(Date())
        }
        return false
    }

    /**
     * Same FIXED-or-FRAME test as isLock but with no time comparison, so past fixed meetings count
     * as locked too.
     */
    fun isLockToDay(): Boolean {
        return status == RequestStatus.FIXED || typeRequest == DisplayMode.FRAME
    }

    /**
     * Matches the first half of isRequestFrame but leaves out the title "2" case.
     */
    fun isMeetingFrame(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.FRAME
    }

    /**
     * isDr chooses one of two when chains, and each chain returns the string resource of its first
     * matching predicate.
     */
    fun titleView(context: Context): String {
        return if (isDr) {
            when {
                // In the isDr chain, any NEW REQUEST matches here first, whatever its senderType.
                isRequestFromDr() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_from_mr
                    )
                }
                hasEvent() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_mr_has_meeting_event
                    )
                }
                // With isDr true, isRequestFixed ignores title "0", so an entry whose only sign of
                // being fixed is title "0" falls through to the later checks.
                isRequestFixed() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_fixed_with_mr_2
                    )
                }
                // Matches title "2" as well as NEW FRAME.
                isRequestFrame() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_from_mr_frame_dr
                    )
                }
                isRequestFromMrAccepting() -> {
                    context.getString(
                        R.string.AP1018_7464
                    )
                }
                else -> {
                    context.getString(
                        R.string.AP1018_request_meeting_not_found
                    )
                }
            }
        } else {
            when {
                // The texts aimed at the MR side take dr's last name, first name and office name
                // as format arguments. When dr is null the names are null, while the office name
                // falls back to an empty string.
                isRequestToMr() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_to_mr,
                        dr?.lastName,
                        dr?.firstName,
                        getOfficeNameView()
                    )
                }
                isRequestFrame() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_from_mr_frame_mr
                    )
                }
                // Here title "0" also counts as fixed, because isDr is false in this chain.
                isRequestFixed() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_fixed_with_mr,
                        dr?.lastName,
                        dr?.firstName,
                        getOfficeNameView()
                    )
                }
                // Any NEW REQUEST whose sender is not MR, including one with a null senderType.
                isRequestFromMrOther() -> {
                    context.getString(
                        R.string.AP1018_request_meeting_from_mr_other,
                        dr?.lastName,
                        dr?.firstName,
                        getOfficeNameView()
                    )
                }
                else -> {
                    context.getString(
                        R.string.AP1018_request_meeting_not_found
                    )
                }
            }
        }
    }

    /**
     * Any exception from parsing or comparing the dates gives false, so a missing or malformed
     * start never throws from this method.
     */
    fun isTheSameDay(dateShow: Date): Boolean {
        try {
            val date = DateFormatter.getFormat().parse(start)
            return DateUtils2.isSameDay(date, dateShow)
        } catch (e: Exception) {
            return false
        }
    }

    // title codes: "0" confirmed, "1" event, "2" frame request, "3" request being accepted
    private fun hasEvent(): Boolean {
        return title == "1"
    }

    private fun isMeetingConfirmed(): Boolean {
        // Title "0" counts as confirmed whatever the status is.
        return status == RequestStatus.FIXED || status == RequestStatus.DONE || title == "0"
    }

    /**
     * && binds tighter than ||, so this reads as (NEW and REQUEST) or title "2" or title "3".
     */
    private fun isMeetingBeforeConfirm(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.REQUEST
                || title == "2"
                || title == "3"
    }

    /**
     * Parsed as (NEW and FRAME) or title "2".
     */
    private fun isRequestFrame(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.FRAME
                || title == "2"
    }

    private fun isRequestFromMrAccepting(): Boolean {
        return title == "3"
    }

    /**
     * With isDr true, only FIXED or DONE count; title "0" counts only when isDr is false.
     */
    private fun isRequestFixed(): Boolean {
        return status == RequestStatus.FIXED || status == RequestStatus.DONE
                || !isDr && title == "0"
    }

    private fun isRequestToMr(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.REQUEST && senderType == ParticipantType.MR
    }

    /**
     * Unlike isRequestToMr and isRequestFromMrOther, this does not check senderType.
     */
    private fun isRequestFromDr(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.REQUEST
    }

    private fun isRequestFromMrOther(): Boolean {
        return status == RequestStatus.NEW && typeRequest == DisplayMode.REQUEST && senderType != ParticipantType.MR
    }

    /**
     * Returns an empty string when dr or its officeName is null, so this format argument is never
     * null.
     */
    private fun getOfficeNameView(): String {
        return dr?.officeName ?: ""
    }
}
