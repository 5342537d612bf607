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
        // The close icon is hidden or shown on every bind, so a recycled chip matches its tag.
        if (suggestion.hiddenClose) {
            imCloseChip?.visibility = View.GONE
        } else {
            imCloseChip?.visibility = View.VISIBLE
        }
    }
}
