/*
 * Builds the request screen for one meeting as a list whose shape depends on hasMeetingFrame,
 * which setMeeting sets. Before setMeeting the list is empty; with a meeting frame id there is a
 * header and a default body; without one there is a header, a full body, one change-time row per
 * candidate time, and a confirmed body last. getItemCount, getItemViewType and onBindViewHolder
 * all derive positions from that same layout, so they must change together. Time selection lives
 * in CandidacyTimeItem objects, and selectTime, setMode and enableFooter notify only the rows they
 * affect.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.CandidacyTime
import jp.syvemex.app.domain.model.meeting.Meeting
import jp.syvemex.app.presentation.adapter.holder.meeting.MeetingRequestFromMrViewHolder
import java.util.Date

class MeetingRequestAdapter constructor(
    context: Context?, private val interactor: MeetingRequestListener
) : RecyclerView.Adapter<MeetingRequestFromMrViewHolder>() {
    interface MeetingRequestListener {
        fun onSelectTime(position: Int)
        fun onMessageChanged(message: String)
        fun onMemoChanged(memo: String)
        fun onEditMeeting(meeting: Meeting)
        fun onDeleteCandidacy(position: Int)
        fun onCancel()
        fun onSubmit()
    }

    /**
     * Wraps one candidate time with a mutable selected flag and the end time captured in
     * setMeeting; the time itself may be null.
     */
    class CandidacyTimeItem constructor(
        private var selected: Boolean,
        private val time: CandidacyTime?,
        private val endTimeInit: Date
    ) {
        fun getTime() = time
        fun getEndTime2() = endTimeInit
        fun isSelected() = selected
        fun setSelected(selected: Boolean) {
            this.selected = selected
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var meeting: Meeting = Meeting()
    private val timeSlots = ArrayList<CandidacyTimeItem>()

    /**
     * Null until setMeeting runs; decides which row layout is used.
     */
    private var hasMeetingFrame: Boolean? = null
    private var mode: String? = null
    private var footerEnabled = false

    override fun onBindViewHolder(holder: MeetingRequestFromMrViewHolder, position: Int) {
        when (holder) {
            is MeetingRequestFromMrViewHolder.Header -> holder.bind(meeting)
            is MeetingRequestFromMrViewHolder.ChangeTime -> holder.bind(timeSlots[position - 2])
            is MeetingRequestFromMrViewHolder.Body ->
                if (hasMeetingFrame == true) {
                    holder.bindDefault(meeting)
                } else {
                    // Without a frame, position 1 is the full body and the last position is the
                    // confirmed body; both have view type 2.
                    if (position != itemCount - 1) {
                        holder.bindFull(meeting)
                    } else {
                        holder.bindConfirmed(meeting)
                        holder.bindMeetingMode(mode)
                    }
                }
        }
    }

    override fun onBindViewHolder(
        holder: MeetingRequestFromMrViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // An empty payload list goes through the full bind path. With payloads, only the confirmed
        // body (last row, no frame) reacts, and a payload that is not a String sets the mode to
        // null.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (holder is MeetingRequestFromMrViewHolder.Body) {
            payloads.forEach { payload ->
                if (position == itemCount - 1 && hasMeetingFrame != true) {
                    holder.bindMeetingMode(payload as? String)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        hasMeetingFrame?.let {
            // Example: three slots give 3 + 2 + 1 = 6 rows: 0 header, 1 full body, 2 to 4
            // change-time rows bound from timeSlots[position - 2], 5 confirmed body.
            return if (it) {
                // header + body
                2
            } else {
                // header + full request body + change time slots + confirmed body
                timeSlots.size + 2 + 1
            }
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        hasMeetingFrame?.let {
            return if (it) {
                if (position == 0) 0 else 2
            } else {
                // Position 1 is checked before itemCount - 1; with no slots itemCount is 3, so
                // position 2 is the last row and becomes a body. Type 1 is never returned.
                when (position) {
                    0 -> 0
                    1 -> 2
                    itemCount - 1 -> 2 // last item only is confirmed
                    else -> 3
                }
            }
        }
        // Reached only before setMeeting, when itemCount is 0.
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRequestFromMrViewHolder {
        return when (viewType) {
            0 -> {
                MeetingRequestFromMrViewHolder.Header(
                    inflater.inflate(R.layout.ap1005_item_header, parent, false),
                    interactor
                )
            }
            2 -> {
                MeetingRequestFromMrViewHolder.Body(
                    inflater.inflate(R.layout.ap1005_item_body, parent, false),
                    interactor
                )
            }
            3 -> {
                MeetingRequestFromMrViewHolder.ChangeTime(
                    inflater.inflate(R.layout.ap1005_item_change_time, parent, false),
                    interactor
                )
            }
            // any other type falls back to the header layout
            else -> {
                MeetingRequestFromMrViewHolder.Header(
                    inflater.inflate(R.layout.ap1005_item_header, parent, false),
                    interactor
                )
            }
        }
    }

    fun setMeeting(meeting: Meeting, selectedTime: Int) {
        this.meeting = meeting
        // A null or an empty frame id both give false.
        this.hasMeetingFrame = meeting.meetingFrameId?.isNotEmpty() ?: false

        timeSlots.clear()
        val cloneMeeting = meeting.clone()
        var selected = false
        // A null candidacyTimes leaves the slot list empty.
        meeting.candidacyTimes?.apply {
            forEachIndexed { index, candidacyTime ->

                if (index == selectedTime){
                    selected = true
                    // Only index selectedTime is marked, so -1 or an out-of-range value leaves
                    // none selected. The end time is read from the clone at the same index; a null
                    // end time there throws NullPointerException.
                    timeSlots.add(CandidacyTimeItem(selected, candidacyTime, cloneMeeting.candidacyTimes[index].endTime!!))
                }else{
                    selected = false
                    timeSlots.add(CandidacyTimeItem(selected, candidacyTime, cloneMeeting.candidacyTimes[index].endTime!!))

                }


            }
        }
        notifyDataSetChanged()
    }

    fun setMode(mode: String) {
        this.mode = mode
        // Sends mode as a payload, so only bindMeetingMode runs on the last row.
        notifyItemChanged(itemCount - 1, mode)
    }

    fun selectTime(position: Int) {
        timeSlots.forEach { time ->
            time.setSelected(false)
        }
        // An out-of-range position throws after every flag has already been cleared.
        timeSlots[position].setSelected(true)

        refreshTimeItems()
    }

    fun refreshTimeItems() {
        // Positions 2 to timeSlots.size + 1 are the change-time rows in the no-frame layout.
        notifyItemRangeChanged(2, timeSlots.size)
    }

    fun enableFooter() {
        footerEnabled = true
        // Notified without a payload, so the last row takes the full bind path.
        notifyItemChanged(itemCount - 1)
    }

    companion object
}
