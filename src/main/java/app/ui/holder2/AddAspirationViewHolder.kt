package app.ui.holder2

import android.view.View
import app.ui.holder.ClickableViewHolder

/** The "add" row under a section of the aspiration shift form: it binds no data, and a tap reports its position. */
class AddAspirationViewHolder(itemView: View, onClickItem: (Int) -> Unit) : ClickableViewHolder(itemView) {
    init {
        itemView.setOnClickListener { onClickItem(adapterPosition) }
    }
}
