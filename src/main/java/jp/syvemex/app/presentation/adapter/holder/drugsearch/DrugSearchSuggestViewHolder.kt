/*
 * A holder for one suggestion row in a drug search. Its category fixes the row's background and
 * whether it can be clicked once, when the holder is created. A tap on the row reports the
 * holder's adapter position to the callback passed in by the caller.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.drug.search2.DrugListItem

class DrugSearchSuggestViewHolder(view: View, categoryId: Int, private val onItemClick: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    var tvNameItem: TextView? = null

    @JvmField
    @BindView
    var layoutItem: LinearLayout? = null

    /**
     * The click listener is attached before the category styling. Rows disabled in categories 1
     * and 2 still have the listener but do not fire it, because a disabled view ignores clicks.
     */
    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { view -> onItemClicked(this, view) }

        // A category other than 0, 1 or 2 leaves the layout's own background and the view enabled.
        // Because bind never changes this styling, a holder keeps the category it was created
        // with.
        when (categoryId) {
            0 -> {
                layoutItem?.setBackgroundResource(R.color.ds_white)
                itemView.isEnabled = true
            }

            1 -> {
                layoutItem?.setBackgroundResource(R.color.ds_gray)
                itemView.isEnabled = false
            }

            2 -> {
                layoutItem?.setBackgroundResource(R.drawable.background_item_header)
                itemView.isEnabled = false
            }

        }
    }

    fun bind(entity: DrugListItem) {
        tvNameItem?.text = entity.name
    }

    companion object {

        /**
         * adapterPosition can be RecyclerView.NO_POSITION (-1) if the tap arrives while the holder
         * is not bound to an item.
         */
        private fun onItemClicked(holder: DrugSearchSuggestViewHolder, v: View) {
            holder.onItemClick.invoke(holder.adapterPosition)
        }
    }

}
