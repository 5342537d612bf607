/*
 * Binds a User row with an avatar, a name, a department or office line, and a select label that
 * flips on tap. A tap updates the label first and then passes the adapter position and the new
 * state to selectListener. setSelectedState lets the adapter set the label from its own state when
 * it rebinds.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage as loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.setNullableText as setViewText
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView

class SelectToUserViewHolder(
    itemView: View,
    private val selectListener: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var ivAvatar: CircleImageView

    @BindView
    lateinit var tvName: TextView

    @BindView
    lateinit var tvDepartment: TextView

    @BindView
    lateinit var tvSelect: TextView

    /**
     * Unlike the other views this one is nullable, and it is passed unchanged to the avatar loader
     * as its container.
     */
    @BindView
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener(View.OnClickListener {
            // The new state is the inverse of the label's isSelected, so the view itself holds the
            // toggle between taps.
            val selectState = !tvSelect.isSelected
            setSelectedState(selectState)
            selectListener.invoke(adapterPosition, selectState)
        })
    }

    fun bind(user: User, groupType: GroupType) {
        ivAvatar.loadThumbnailWithOriginal(
            officeUserId = user.officeUserId,
            imageUrl = user.imageUrl,
            lastName = user.lastName,
            avatarContainer = vAvatarContainer
        )
        tvName.setViewText(user.name)
        // Inside and Official groups show the department; any other type shows office, or
        // officeName when office is null.
        if (groupType is GroupType.Inside || groupType is GroupType.Official) {
            tvDepartment.setViewText(user.department)
        } else {
            tvDepartment.setViewText(user.office ?: user.officeName)
        }
    }

    fun setSelectedState(selected: Boolean) {
        tvSelect.isSelected = selected
        tvSelect.setText(if (selected) R.string.AP3007_LBL_3 else R.string.AP3007_LBL_2)
    }
}
