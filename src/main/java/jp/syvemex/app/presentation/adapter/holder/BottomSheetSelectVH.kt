/*
 * Row holder for a bottom-sheet selection list: it shows an item's text, shows a check mark when
 * the item is selected, and reports taps by adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.SelectableItem

/**
 * BottomSheet holder
 */
class BottomSheetSelectVH(
    itemView: View,
    private val onItemClick: ((Int) -> Unit)?,
    private val onItemClick2: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    @JvmField
    var tvReason: TextView? = null
    @BindView
    @JvmField
    var imvColor: ImageView? = null

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { handleItemClick() }
    }

    private fun handleItemClick() {
        // Both callbacks get the same adapterPosition, so one tap can notify up to two listeners.
        onItemClick?.invoke(adapterPosition)
        onItemClick2?.invoke(adapterPosition)
    }

    fun <T> bindData(data: SelectableItem<T>) {
        tvReason?.text = data.content
        // Resource id 0 clears the background, so unselected rows show no check.
        imvColor?.setBackgroundResource(if (data.selected) R.drawable.ic_check else 0)
    }

}
