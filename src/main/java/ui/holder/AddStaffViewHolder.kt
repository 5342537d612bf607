/*
 * Binds the row's views and makes the whole row clickable, passing the holder's position to the
 * add-staff callback.
 */
package ui.holder

import android.view.View
import app.ui.holder.ClickableViewHolder
import butterknife.ButterKnife

class AddStaffViewHolder(
    itemView: View,
    onClickAddStaffListener: ((Int) -> Unit)
) : ClickableViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)

        // adapterPosition is read when the click happens, not at bind time, so it follows later
        // moves of the item.
        itemView.setOnClickListener { onClickAddStaffListener(adapterPosition) }
    }

}
