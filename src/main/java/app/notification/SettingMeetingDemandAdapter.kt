/*
 * Renders meeting demand settings as one selection row per demand, followed by a single remark row
 * at the end. The view type is decided by position alone: the last row is the remark row. Both
 * holder types share the MeetingDemandSettingListener for item clicks and remark edits. refresh
 * and refreshItem let the host redraw after changing the shared settings object.
 */
package app.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting.model.MeetingDemandSettings
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.meeting.SettingMeetingDemandViewHolder

class SettingMeetingDemandAdapter(private val context: Context, private var setting: MeetingDemandSettings, private val interactor: SettingMeetingDemandAdapter.MeetingDemandSettingListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun refresh() {
        notifyDataSetChanged()
    }

    fun refreshItem(item: Int) {
        notifyItemChanged(item)
    }

    /**
     * No demands means no rows at all, not even the remark row; 3 demands give 4 rows, with the
     * remark at position 3.
     */
    override fun getItemCount(): Int {
        return if (setting.demands.size == 0) {
            0
        } else setting.demands.size + 1
    }

    /**
     * Position, not data, picks the type, so the remark row always follows the last demand.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            VIEW_DEMAND_REMARK
        } else VIEW_DEMAND_SELECTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewtype = getItemViewType(position)
        when (itemViewtype) {
            VIEW_DEMAND_SELECTION -> {
                holder.let {
                    // Flags the final demand row so its holder can draw it as the last selection.
                    val last = position == setting.demands.lastIndex
                    (holder as? SettingMeetingDemandViewHolder.ItemSelection)?.bind((setting.demands[position]), last)
                }

            }
            VIEW_DEMAND_REMARK -> {
                holder.let {
                    (holder as? SettingMeetingDemandViewHolder.ItemRemark)?.bind(setting.remarks)
                }

            }
        }

    }

    /**
     * Any type other than the selection type gets a remark holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_DEMAND_SELECTION -> {
                val view = inflater.inflate(R.layout.item_settting_meeting_demand_selection, parent, false)
                SettingMeetingDemandViewHolder.ItemSelection(view, interactor)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_settting_meeting_demand_remark, parent, false)
                SettingMeetingDemandViewHolder.ItemRemark(view, interactor)
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private val VIEW_DEMAND_SELECTION = 1
        private val VIEW_DEMAND_REMARK = 2
    }

    interface MeetingDemandSettingListener {
        fun onItemClick(position: Int)
        fun onRemarkChanged(value: String)
    }
}
