/*
 * Shows one group row in the calendar search list: a thumbnail, the group name and a selection
 * mark driven by the item's visible flag. onBindItem forwards the two positions it receives to the
 * callback passed in by the adapter.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.ui.holder.ClickableViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import jp.syvemex.app.presentation.widget.CircleImageView

import com.bumptech.glide.Glide

class CalendarSearchGroupViewHolder(
    itemView: View,
    onClickChildListener: (Int, Int) -> Unit
) : ClickableViewHolder(itemView) {

    @BindView(R.id.iv_select)
    lateinit var ivSelect: AppCompatImageView

    @BindView(R.id.iv_avatar_group)
    lateinit var ivAvatarGroup: CircleImageView

    @BindView(R.id.tv_group_name)
    lateinit var tvGroupName: TextView

    private val onClickChild: (Int, Int) -> Unit = onClickChildListener

    init {
        ButterKnife.bind(this, itemView)
    }

    private fun bindGroupIcon(item: DayReference?) {
        // Official groups get a fixed drawable. The Glide request is cleared first so that an
        // image still loading for this recycled view cannot replace the drawable later.
        if (item?.groupType == "OFFICIAL") {
            Glide.with(ivAvatarGroup).clear(ivAvatarGroup)
            ivAvatarGroup.setImageResource(R.drawable.ic_thumb_official_group)
        } else {
            // A null item also reaches this branch and passes a null id.
            ivAvatarGroup.loadGroupThumbnail(item?.groupdId)
        }
    }

    private fun bindGroupName(groupName: String?) {
        // A null name goes to setTextOrHide unchanged.
        tvGroupName.setTextOrHide(groupName)
    }

    override fun onBindItem(position: Int, adapterPosition: Int) = onClickChild.invoke(position, adapterPosition)

    fun bind(item: DayReference?) {
        bindGroupIcon(item)
        updateSelectVisibility(item)
        bindGroupName(item?.name)
    }

    /**
     * This can be called alone to refresh only the mark. A null item or visible == false gives
     * GONE, which also frees the mark's space in the layout.
     */
    fun updateSelectVisibility(item: DayReference?) {
        if (item != null && item.visible) {
            ivSelect.visibility = View.VISIBLE
        } else {
            ivSelect.visibility = View.GONE
        }
    }
}
