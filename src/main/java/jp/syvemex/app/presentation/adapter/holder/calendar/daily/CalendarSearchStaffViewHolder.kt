/*
 * Shows one staff row in the calendar search list: an avatar, the display name and a selection
 * mark driven by the item's visible flag. onBindItem forwards the two positions it receives to the
 * click callback from the adapter. bind sets all three views, and updateSelectVisibility can
 * refresh only the mark.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar.daily

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.ui.holder.ClickableViewHolder

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.domain.model.calendar.daily.DayReference
import jp.syvemex.app.presentation.widget.CircleImageView

class CalendarSearchStaffViewHolder(
    itemView: View,
    onClickChildListener: (Int, Int) -> Unit
) : ClickableViewHolder(itemView) {

    @BindView(R.id.iv_select)
    lateinit var ivSelect: AppCompatImageView

    @BindView(R.id.iv_avatar_staff)
    lateinit var ivAvatarStaff: CircleImageView

    @BindView(R.id.tv_staff_name)
    lateinit var tvStaffName: TextView

    /**
     * This is the only nullable binding here and is passed to loadAvatar as the avatar container.
     */
    @BindView(R.id.v_avatar_container)
    @JvmField var vAvatarContainer: RelativeLayout? = null

    private val onClickChild: (Int, Int) -> Unit = onClickChildListener

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindItem(position: Int, adapterPosition: Int) = onClickChild.invoke(position, adapterPosition)

    fun bind(item: DayReference?) {
        // The office user id and image URL come from the item. A null item passes nulls for the
        // id, URL and last name.
        ivAvatarStaff.loadAvatar(
            item?.officeUserId,
            item?.getImageUrl(),
            lastName = item?.lastName,
            avatarContainer = vAvatarContainer
        )

        // The name comes from getNameDisplay on the item, and a null item passes null.
        tvStaffName.setTextOrHide(item?.getNameDisplay())
        updateSelectVisibility(item)
    }

    /**
     * A null item or visible == false gives GONE, so the mark also takes no space in the row.
     */
    fun updateSelectVisibility(item: DayReference?) {
        if (item != null && item.visible) {
            ivSelect.visibility = View.VISIBLE
        } else {
            ivSelect.visibility = View.GONE
        }
    }
}
