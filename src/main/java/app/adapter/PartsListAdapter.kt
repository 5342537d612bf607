/*
 * Lists Section entries in a RecyclerView using the item_select_meeting_visit row. replaceSections
 * loads the data and redraws every row. A tapped row's position reaches onItemClick through
 * handleItemClick, and the owner maps it back to a Section.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.presentation.adapter.holder.reception.ListMeetingVisitViewHolder

class PartsListAdapter(
        private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ListMeetingVisitViewHolder>() {

    /**
     * onBindViewHolder binds sections[position], so row order follows the order of this list.
     */
    private val sections:MutableList<Section> = mutableListOf()

    private fun handleItemClick(position: Int) {
        onItemClick(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListMeetingVisitViewHolder {
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_select_meeting_visit, viewGroup, false)
        return ListMeetingVisitViewHolder(v, ::handleItemClick)
    }

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: ListMeetingVisitViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    fun replaceSections(data: ArrayList<Section>) {
        sections.clear()
        sections.addAll(data)
        notifyDataSetChanged()
    }
}
