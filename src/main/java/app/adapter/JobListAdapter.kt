/*
 * Lists JobType entries in a RecyclerView with the item_select_meeting_visit row, the same layout
 * PartsListAdapter uses. Data arrives through replaceJobTypes, and clicks leave through
 * handleItemClick as a position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.JobType
import jp.syvemex.app.presentation.adapter.holder.reception.SelectJobViewHolder

class JobListAdapter(
        private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectJobViewHolder>() {

    private val jobTypes: MutableList<JobType> = mutableListOf()

    /**
     * Forwards the position unchanged; the adapter does not turn it into a JobType.
     */
    private fun handleItemClick(position: Int) {
        onItemClick(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SelectJobViewHolder {
        val v = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.item_select_meeting_visit, viewGroup, false)
        return SelectJobViewHolder(v, ::handleItemClick)
    }

    override fun getItemCount(): Int = jobTypes.size

    override fun onBindViewHolder(holder: SelectJobViewHolder, position: Int) {
        holder.bind(jobTypes[position])
    }

    /**
     * Clearing before adding makes repeated calls replace the data rather than append to it;
     * notifyDataSetChanged then rebinds all rows.
     */
    fun replaceJobTypes(data: ArrayList<JobType>) {
        jobTypes.clear()
        jobTypes.addAll(data)
        notifyDataSetChanged()
    }

}
