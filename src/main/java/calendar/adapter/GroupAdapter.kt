/*
 * Displays groups as a single-choice list: a tapped row becomes the selected position and its
 * Group is sent to the listener. On a selection change the old row is redrawn with a payload so
 * that only its selected state updates. updateGroups replaces the data and picks the selection by
 * id.
 */
package calendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.presentation.adapter.holder.calendar.GroupViewHolder

class GroupAdapter(mSelectListener: (Group) -> Unit
) : RecyclerView.Adapter<GroupViewHolder>() {
    private val selectListener = mSelectListener

    private val groups = ArrayList<Group>()
    /**
     * -1 means no row is selected; updateGroups also sets -1 when no group matches the id.
     */
    private var selectedPosition: Int = -1

    /**
     * Only the previously selected row is notified here; the tapped row gets no notify call.
     */
    private fun selectGroup(position: Int) {
        notifyItemChanged(selectedPosition, true)
        selectedPosition = position
        selectListener(groups[position])
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position], selectedPosition == position)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload comes from selectGroup, so a non-empty list means just the selection flag
        // changed; an empty list falls back to a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.updateSelection(selectedPosition == position)
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.group_item, parent, false)
        return GroupViewHolder(view, this::selectGroup)
    }

    fun updateGroups(data: List<Group>, selectedId: String?) {
        groups.clear()
        groups.addAll(data)

        // indexOfFirst gives -1 when selectedId is null or absent, which clears the selection.
        val index = groups.indexOfFirst { it.id == selectedId }
        selectedPosition = index
        notifyDataSetChanged()
    }
}
