/*
 * Header row for a grouped list that shows a title and turns its indicator image 180 degrees while
 * the header is selected, and back to 0 when it is not.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import app.ui.holder.SelectableViewHolder

class GroupPurposeHeaderViewHolder(itemView: View) : SelectableViewHolder(itemView) {

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var ivIndicator: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    /**
     * depth plays no part here; only the selection flag matters.
     */
    override fun onBindSelection(depth: Int, isSelected: Boolean) {
        ivIndicator.rotation = if (isSelected) 180f else 0f
    }

    companion object
}
