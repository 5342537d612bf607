/*
 * Shows a selectable option row with a title and a check mark, and reports taps by adapter
 * position.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.presentation.model.SelectModel

class SelectItemHolder(itemView: View, onItemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var imvCheck: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            onItemClick(adapterPosition)
        }
    }

    fun bind(data: SelectModel) {
        tvTitle.setText(data.title)
        bindCheck(data)
    }

    /**
     * Can be called alone to refresh the mark without resetting the title. GONE removes the mark
     * from the layout when the row is unchecked.
     */
    fun bindCheck(data: SelectModel) {
        imvCheck.setVisibility(if (data.isCheck) View.VISIBLE else View.GONE)
    }
}
