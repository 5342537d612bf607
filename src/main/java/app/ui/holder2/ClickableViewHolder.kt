/*
 * Row holder that binds its views with ButterKnife and reports row clicks to a callback as an Int
 * position.
 */
package app.ui.holder2

import android.view.View
import app.ui.holder.BaseViewHolder
import butterknife.ButterKnife

class ClickableViewHolder(
    itemView: View,
    onClickItem: (Int) -> Unit
) : BaseViewHolder(itemView)
{
    init
    {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { view -> dispatchItemClick(onClickItem, this, view) }
    }

    companion object
    {
        private fun dispatchItemClick(
            onClickItem: (Int) -> Unit,
            holder: ClickableViewHolder,
            view: View
        )
        {
            // Reads adapterPosition at click time, so the callback gets the row's current position
            // rather than one fixed when the holder was created.
            onClickItem(holder.adapterPosition)
        }
    }
}
