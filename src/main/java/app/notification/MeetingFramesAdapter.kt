package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import jp.syvemex.app.presentation.adapter.viewholder.common.DistantMeetingViewHolder
import jp.syvemex.app.presentation.adapter.viewholder.common.MeetingFramesViewHolder

/**
 * Lists meeting frames and, when hasDistant is set, one extra trailing row that opens the distant
 * meetings list. Frame rows report their position through onItemClick, and the extra row calls
 * onClickShowListDistant. setMeetingFrames replaces the frames and decides whether the extra row
 * shows, while addMeetingFrames appends frames and always hides it.
 */
class MeetingFramesAdapter(private val onItemClick: (position: Int) -> Unit, private val onClickShowListDistant: () -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var meetingFrames = ArrayList<MeetingFrame>()
    private var hasDistant = false

    private fun onItemClick(position: Int) {
        onItemClick.invoke(position)
    }

    private fun onClickShowListDistant() {
        onClickShowListDistant.invoke()
    }

    fun setMeetingFrames(list: ArrayList<MeetingFrame>, hasDistant: Boolean) {
        this.meetingFrames.clear()
        this.meetingFrames.addAll(list)
        this.hasDistant = hasDistant
        notifyDataSetChanged()
    }

    fun addMeetingFrames(list: ArrayList<MeetingFrame>) {
        // Appending turns off the distant row, so after this the item count is just the number of
        // frames.
        this.hasDistant = false
        this.meetingFrames.addAll(list)
        notifyDataSetChanged()
    }

    // The row right after the last frame is the "distant meetings" entry.
    override fun getItemViewType(position: Int): Int {
        return if (meetingFrames.size == position) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The distant row has no data to bind, so only frame holders are bound here.
        if (holder is MeetingFramesViewHolder) {
            holder.bindMeetingFrame(meetingFrames[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds a frame row; any other type builds the distant row.
        return if (viewType == 0)
            MeetingFramesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_frames, parent, false)) {
                onItemClick(it)
            }
        else
            DistantMeetingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_distant, parent, false)) {
                onClickShowListDistant()
            }
    }

    /**
     * Example: 3 frames with hasDistant true give 4 rows, and position 3 gets view type 1.
     */
    override fun getItemCount(): Int = if (hasDistant) meetingFrames.size + 1 else meetingFrames.size

    companion object
}
