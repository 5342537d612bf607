/*
 * Lists SavedTO entries as clickable rows that show each entry's name and enabled state. Clicks go
 * to the lambda passed to the constructor. setItems replaces the list, while addItems appends to
 * it.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.SavedTO

class SavedToAdapter(private val onItemClick: (item: SavedTO) -> Unit) :
    RecyclerView.Adapter<SavedToAdapter.SavedToViewHolder>() {

    /**
     * The holder is an inner class so that it can reach the adapter's onItemClick lambda.
     */
    inner class SavedToViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SavedTO) {
            // If the layout has no tvSavedTO view, the whole block is skipped, including the click
            // listener.
            itemView.findViewById<TextView>(R.id.tvSavedTO)?.apply {
                text = item.name
                // isEnable only changes the TextView. The listener sits on the whole row and calls
                // onItemClick whatever isEnable holds.
                isEnabled = item.isEnable
                itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    private val items = ArrayList<SavedTO>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedToViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_saved_to, parent, false)
        return SavedToViewHolder(view)
    }

    override fun onBindViewHolder(holder: SavedToViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(list: List<SavedTO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The new entries are added after the current ones with no check for duplicates.
     */
    fun addItems(list: List<SavedTO>) {
        items.addAll(list)
        notifyDataSetChanged()
    }
}
