/*
 * Row holder for a user manual document entry whose name is shown as text. Tapping the text
 * reports the row's adapter position to the callback. Calling bind sets the name and switches
 * between the selected and deselected style by the row's view type.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.drug.search2.SelectedDrug

class AttachDocumentViewHolder(
    view: View,
    viewType: Int,
    onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    public var tvAttachDocument: TextView ?= null

    init {
        ButterKnife.bind(this, itemView)
        // Only the text view is clickable, so a tap elsewhere on the row reports nothing.
        tvAttachDocument?.setOnClickListener {
            notifyItemClick(onItemClick, this, it)
        }
    }

    private fun notifyItemClick(onItemClick: (position: Int) -> Unit, holderAttachDocument: AttachDocumentViewHolder, it: View) {
        onItemClick(holderAttachDocument.adapterPosition)

    }

    fun bind(userManualFilter: SelectedDrug) {
        tvAttachDocument?.text = userManualFilter.name
        // itemViewType is the type the adapter gave this row. Type 1 gets white text on the
        // selected background, and any other type gets black text on the deselected one, so a
        // recycled row always has its style reset.
        if (itemViewType == 1) {
            tvAttachDocument?.setTextColor(ContextCompat.getColor(itemView.context, R.color.ap1001_white))
            tvAttachDocument?.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_user_manual_selected)
        } else {
            tvAttachDocument?.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            tvAttachDocument?.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_item_user_manual_deselected)
        }

    }
}
