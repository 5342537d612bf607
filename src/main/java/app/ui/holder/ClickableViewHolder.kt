/*
 * Base view holder that passes clicks on the whole item view to a callback along with the holder's
 * adapter position; subclasses override onBindItem to fill the view.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ClickableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemPosition = 0
    var depth = 0

    private var onItemClick: ((ClickableViewHolder, Int) -> Unit)? = null

    init {
        itemView.setOnClickListener { view -> onClick(view) }
    }

    open fun onBindItem(position: Int, depth: Int) {

    }

    fun setOnItemClick(cb: (ClickableViewHolder, Int) -> Unit): ClickableViewHolder {
        onItemClick = cb
        return this
    }

    private fun onClick(view: View) {
        // Does nothing if no callback was set.
        val t = onItemClick
        t?.invoke(this@ClickableViewHolder, adapterPosition)
    }
}
