/*
 * Shows a list of AspirationEntity rows in a RecyclerView, each inflated from item_aspiration and
 * bound by ListAspirationViewHolder. setAspirations copies the given list into the adapter's own
 * list and refreshes every row.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import entity.AspirationEntity
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.viewholder.common.ListAspirationViewHolder

class AspirationAdapter : RecyclerView.Adapter<ListAspirationViewHolder>() {

    private var aspirations = ArrayList<AspirationEntity>()

    override fun onBindViewHolder(holder: ListAspirationViewHolder, position: Int) {
        // The second argument is true only for the row at position 0, so the holder can treat the
        // first row differently from the rest.
        holder.bindAspiration(aspirations[position], position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAspirationViewHolder {
        return ListAspirationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_aspiration, parent, false))
    }

    override fun getItemCount(): Int = aspirations.size

    fun setAspirations(list: ArrayList<AspirationEntity>) {
        this.aspirations.clear()
        this.aspirations.addAll(list)
        notifyDataSetChanged()
    }
}
