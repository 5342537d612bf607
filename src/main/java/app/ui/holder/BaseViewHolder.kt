package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The plain holder that app.ui.holder2's ClickableViewHolder extends. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
