/*
 * Shows search tags as chips, one DrugListItem per chip, all from the same chip layout. The rows
 * are the constructor's list itself.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.DrugListItem
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.DrugTagsSearchViewHolder

class TagListAdapter(
    private var tags: MutableList<DrugListItem>
) : RecyclerView.Adapter<DrugTagsSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugTagsSearchViewHolder {
        return DrugTagsSearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chip_view_dr, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: DrugTagsSearchViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    /**
     * Empties and refills the list passed to the constructor, so the caller's list changes too,
     * and then redraws every chip.
     */
    fun replaceTags(data: List<DrugListItem>) {
        tags.clear()
        tags.addAll(data)
        notifyDataSetChanged()
    }
}
