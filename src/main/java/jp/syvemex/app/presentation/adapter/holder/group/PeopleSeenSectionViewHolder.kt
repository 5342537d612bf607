/*
 * Section header row whose title is set from a string resource and whose indicator icon follows
 * the selection state passed to onBindSelection.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.ui.holder.SelectableViewHolder

class PeopleSeenSectionViewHolder(itemView: View) : SelectableViewHolder(itemView) {

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.iv_indicator)
    lateinit var ivIndicator: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Selected rotates the indicator by 180 degrees and unselected resets it to 0, so a recycled
     * header never keeps a previous rotation.
     */
    override fun onBindSelection(position: Int, isSelected: Boolean) {
        ivIndicator.rotation = if (isSelected) 180f else 0f
    }

    fun setTitle(@StringRes titleRes: Int) {
        tvTitle.setText(titleRes)
    }

    companion object
}
