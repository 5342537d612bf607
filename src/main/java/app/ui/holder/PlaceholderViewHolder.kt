/*
 * Wraps an item view in a holder that adds no behavior.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
