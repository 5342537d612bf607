package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.drug.search2.DrugListItem

class DrugTagsSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    var tvNameChip: TextView? = null

    @JvmField
    @BindView
    var imCloseChip: ImageView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(suggestion: DrugListItem) {
        tvNameChip?.text = suggestion.name
        // The close icon is only ever hidden here, never shown again, so a recycled chip keeps it
        // gone.
        if (suggestion.hiddenClose) {
            imCloseChip?.visibility = View.GONE
        }
    }
}
