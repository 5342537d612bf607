/*
 * Shows a list of selectable drugs in a RecyclerView. Tapping a row flips its selection flag,
 * redraws that row and reports the position, key and name to the optional listener. The view type
 * follows the flag: 1 when selected, 0 otherwise. That type is passed to the view holder when it
 * is created.
 */
package drugsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drug.search2.SelectedDrug
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.drugsearch.AttachDocumentViewHolder

class AttachDocumentAdapter(
    private val listener : ((Int, String, String) -> Unit)? = null
): RecyclerView.Adapter<AttachDocumentViewHolder>() {

    private val mItems = ArrayList<SelectedDrug>()

    private fun onItemClick(position: Int) {
        val select = mItems.get(position)
        select.isSelected = !select.isSelected
        notifyItemChanged(position)
        // A null key or name is reported as an empty string.
        listener?.invoke(position, select.key ?: "", select.name ?: "")
    }

    override fun onBindViewHolder(holder: AttachDocumentViewHolder, position: Int) {
        holder.bind(mItems.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachDocumentViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attach_view_ds, parent, false)
        return AttachDocumentViewHolder(item, viewType) {
            onItemClick(it)
        }
    }

    override fun getItemCount() = mItems.size

    override fun getItemViewType(position: Int): Int {
        // Because the type depends on the flag, toggling a row can change its type, so the row is
        // redrawn with a holder of the other type.
        return if (mItems[position].isSelected) 1 else 0
    }

    /**
     * Replaces the whole list with a copy of the given items and redraws every row.
     */
    fun setItems(data: ArrayList<SelectedDrug>) {
        mItems.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    companion object {

    }

}
