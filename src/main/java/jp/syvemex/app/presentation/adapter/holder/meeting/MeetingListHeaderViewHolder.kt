/*
 * Binds a collapsible section header. The title comes from a string resource id given to
 * setHeaderText and passed to TextView.setText(int). Through SelectableViewHolder, onBindSelection
 * switches the arrow between pointing up for a selected (expanded) header and pointing down
 * otherwise.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.holder.SelectableViewHolder
import jp.syvemex.app.R

/**
 *  処理名 : MeetingListHeaderViewHolder
 * */
class MeetingListHeaderViewHolder(
    itemView: View
) : SelectableViewHolder(itemView) {

    @BindView(R.id.tvHeader)
    lateinit var tvHeader: TextView
    @BindView(R.id.ivExpend)
    lateinit var ivExpend: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindSelection(position: Int, isSelected: Boolean) {
        if (isSelected) {
            ivExpend.setImageResource(R.drawable.ic_arrow_up_orange)
        } else {
            ivExpend.setImageResource(R.drawable.ic_arrow_down_orange)
        }
    }

    fun setHeaderText(id: Int) {
        tvHeader.setText(id)
    }
}
