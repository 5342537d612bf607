/*
 * Base view holder that reports clicks on the item view to a callback along with its adapter
 * position; subclasses override onBindSelection to show whether a position is selected.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemPosition = 0
    var depth = 0

    private var onItemClick: ((SelectableViewHolder, Int) -> Unit)? = null;

    init {
        itemView.setOnClickListener {
            view -> onClick(view)
        }
    }

    open fun onBindSelection(position: Int, selected: Boolean) {

    }

    /**
     * Returns the holder itself so the call can be chained.
     */
    fun setOnItemClick(cb : (SelectableViewHolder, Int) -> Unit): SelectableViewHolder {
        onItemClick = cb
        return this
    }

    private fun onClick(view: View) {
        val t = onItemClick
        t?.invoke(this@SelectableViewHolder, adapterPosition)
    }
}
