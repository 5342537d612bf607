/*
 * Row holder for a search chip that shows an item's name. Tapping its close icon reports the
 * chip's adapter position to the callback.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.drug.search2.DrugListItem

class ChipDrugSearchViewHolder(
    view: View,
    onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    public var tvNameChip: TextView ?= null

    @JvmField
    @BindView
    public var imCloseChip: ImageView ?= null

    init {
        ButterKnife.bind(this, itemView)
        // Only the close icon reports the position; tapping the name does nothing.
        imCloseChip?.setOnClickListener {
            notifyItemClick(onItemClick, this, it)
        }
    }

    private fun notifyItemClick(onItemClick: (position: Int) -> Unit, holderAttachDocument: ChipDrugSearchViewHolder, it: View) {
        onItemClick(holderAttachDocument.adapterPosition)
    }

    fun bind(suggestion: DrugListItem) {
        tvNameChip?.text = suggestion.name
    }
}
