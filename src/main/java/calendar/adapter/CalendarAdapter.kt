/*
 * Lays out the two sections of a share setting as one flat list and maps each position back to a
 * section index. Positions run as follows: header 0, the viewed staff at 1 to viewedCount, the
 * second header, the viewing rows, then the add row last. getItemViewType, viewingIndex and the
 * holders' click callbacks all derive from this layout, so a change to the order must be made in
 * each of them.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.share.CalendarShareSetting
import app.constants.BundleKeys
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingViewedViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingViewingViewHolder

/**
 * The list of the calendar share screen: section 0 holds the staff who see my calendar, section 1
 * the staff calendars I see (with their colour) and, at the end, the row that adds more.
 * Row clicks go to the listener with the section, the index in the section and the list position.
 */
class CalendarAdapter(context: Context?, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The position is the adapter position, and index is the row's place within its section's
     * list.
     */
    interface Listener {
        fun onViewingItemClicked(section: Int, index: Int, position: Int)
        fun onViewerRemoved(section: Int, index: Int, position: Int)
        fun showViewers()
    }

    /**
     * Holds both the section headers and the add row; onBindViewHolder tells them apart by view
     * type.
     */
    private class TitleHolder(view: TextView) : RecyclerView.ViewHolder(view)

    private val inflater = LayoutInflater.from(context)
    private var setting: CalendarShareSetting? = null

    /**
     * A null setting or a null list counts as 0 rows.
     */
    private val viewedCount get() = setting?.listViewed?.size ?: 0
    private val viewingCount get() = setting?.listViewing?.size ?: 0

    /** The rows follow the setting's lists, which the presenter changes in place. */
    fun updateSetting(setting: CalendarShareSetting) {
        this.setting = setting
        notifyDataSetChanged()
    }

    /**
     * Two headers plus the add row: for example, 2 viewed and 3 viewing give 8 rows, with headers
     * at 0 and 3, viewing rows at 4 to 6 and the add row at 7.
     */
    override fun getItemCount(): Int = if (setting == null) 0 else viewedCount + viewingCount + 3

    override fun getItemViewType(position: Int): Int = when {
        // Checked first, since position 0 would otherwise match the viewed test below.
        position == 0 || position == viewedCount + 1 -> TYPE_HEADER
        position <= viewedCount -> TYPE_VIEWED
        position < itemCount - 1 -> TYPE_VIEWING
        else -> TYPE_ADD
    }

    /**
     * Skips the first header, the viewed rows and the second header: with 2 viewed, position 5 is
     * index 1.
     */
    private fun viewingIndex(position: Int) = position - viewedCount - 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The callbacks take the holder's current position; NO_POSITION, as while the row is being
        // removed, is ignored.
        TYPE_VIEWED -> CalendarSettingViewedViewHolder(inflater.inflate(R.layout.item_share_staff_viewed, parent, false)) { position ->
            if (position != RecyclerView.NO_POSITION) listener.onViewerRemoved(0, position - 1, position)
        }
        TYPE_VIEWING -> CalendarSettingViewingViewHolder(inflater.inflate(R.layout.item_share_staff_viewing, parent, false),
            { position -> if (position != RecyclerView.NO_POSITION) listener.onViewingItemClicked(1, viewingIndex(position), position) },
            { position -> if (position != RecyclerView.NO_POSITION) listener.onViewerRemoved(1, viewingIndex(position), position) })
        TYPE_ADD -> TitleHolder(inflater.inflate(R.layout.item_share_staff_add, parent, false) as TextView).also { holder ->
            holder.itemView.setOnClickListener { listener.showViewers() }
        }
        else -> TitleHolder(inflater.inflate(R.layout.item_share_staff_header, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound until updateSetting has supplied a setting.
        val current = setting ?: return
        when (holder) {
            is CalendarSettingViewedViewHolder -> holder.bindStaff(current.listViewed[position - 1])
            is CalendarSettingViewingViewHolder -> holder.bindSetting(current.listViewing[viewingIndex(position)])
            is TitleHolder -> if (getItemViewType(position) == TYPE_HEADER) {
                (holder.itemView as TextView).setText(
                    if (position == 0) R.string.share_staff_viewed_header else R.string.share_staff_viewing_header)
            }
        }
    }

    /** A colour payload only repaints the swatch of a viewing row. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any other payload, or none, falls back to a full bind.
        if (holder is CalendarSettingViewingViewHolder && payloads.contains(BundleKeys.colorKey)) {
            holder.bindColor(setting?.listViewing?.get(viewingIndex(position)))
        } else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_VIEWED = 1
        private const val TYPE_VIEWING = 2
        private const val TYPE_ADD = 3
    }
}
