/*
 * Header for a purpose group that shows the group name and a drop-down arrow. It is a plain holder
 * built directly from a view, not a RecyclerView holder, so it has no adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.Group

class ListPurposeHeadViewHolder(
    private val itemView: View
) {

    @BindView
    lateinit var imvDropDown: AppCompatImageView

    @BindView
    lateinit var tvTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(medicalPurpose: Group) {
        tvTitle.text = medicalPurpose.groupName
        // A group with an empty name hides the whole header.
        itemView.setVisible((tvTitle.text.isNotEmpty()))
    }

    /**
     * Does nothing if the arrow is INVISIBLE, so a header with a hidden arrow never gets one.
     * Otherwise true shows the up arrow and false the down arrow.
     */
    fun setDropDownState(isDropDow: Boolean) {
        imvDropDown.also {
            if (it.visibility == View.INVISIBLE) {
                return@setDropDownState
            }
            it.setImageResource(
                if (isDropDow) {
                    R.drawable.ic_arrow_up_orange
                } else {
                    R.drawable.ic_arrow_down_orange
                }
            )
        }
    }
}
