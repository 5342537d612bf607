/*
 * Shows one member of an outer group in an editable list: avatar, name, office, an authority label
 * and a delete button. Taps on the label and on the button pass the holder's adapter position,
 * read at click time, to the callbacks given at construction. bind fills the row and then applies
 * one rule to both controls. In group type 1 with screen type "NEW_SCREEN_TYPE", the row whose
 * officeUserId equals currentUserId can neither change authority nor be deleted.
 * updateBottomVisibility is called separately with the list size.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.message.AuthorityLevel
import app.ui.holder.ClickableViewHolder
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setAccountLockEffect
import jp.syvemex.app.common.extension.setContentText
import jp.syvemex.app.common.extension.setLabelStyle
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.widget.CircleImageView

class EditOuterGroupChildViewHolder(
    itemView: View,
    onClickChangeAuthorityListener: (Int) -> Unit,
    onClickDeleteListener: (Int) -> Unit
) :
    ClickableViewHolder(itemView) {

    @BindView
    lateinit var imvAvatar: CircleImageView

    @BindView
    lateinit var tvUserName: TextView

    @BindView
    lateinit var tvOfficeName: TextView

    @BindView
    lateinit var ibDelete: ImageButton

    @BindView
    lateinit var tvChangeAuthority: TextView

    @BindView
    lateinit var viewBottom: View

    /**
     * ButterKnife fills this from a color resource; it stays 0 only until binding. The admin label
     * uses it, and the member label uses colorDisable.
     */
    @BindColor
    @JvmField
    var colorEnable: Int = 0

    @BindColor
    @JvmField
    var colorDisable: Int = 0

    @JvmField
    @BindView
    var ivAccountLock: AppCompatImageView? = null

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null


    init {
        ButterKnife.bind(this, itemView)
        ibDelete.setOnClickListener {
            onClickDeleteListener(adapterPosition)
        }
        tvChangeAuthority.setOnClickListener {
            onClickChangeAuthorityListener(adapterPosition)
        }

    }

    /**
     * Maps the enum to a private label code. NO_AUTHORITY hides the label but keeps its space. The
     * right arrow drawable is set for every level.
     */
    fun bindAuthority(authority: AuthorityLevel) {
        when (authority) {
            AuthorityLevel.ADMIN -> updateAuthorityLabel(LABEL_ADMIN)
            AuthorityLevel.MEMBER -> updateAuthorityLabel(LABEL_MEMBER)
            AuthorityLevel.NO_AUTHORITY -> updateAuthorityLabel(LABEL_EMPTY)
        }

        val drawableRight = R.drawable.background_icon_arrow_admin_member
        tvChangeAuthority.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
    }

    private fun updateAuthorityLabel(label: Int) {
        when (label) {
            LABEL_ADMIN ->
                tvChangeAuthority.setLabelStyle(R.string.AP3010_LBL_8, colorEnable, true)
            LABEL_MEMBER ->
                tvChangeAuthority.setLabelStyle(R.string.AP3010_LBL_9, colorDisable, false)
            LABEL_EMPTY -> tvChangeAuthority.visibility = View.INVISIBLE
        }
    }

    fun bind(
        user: User,
        authority: AuthorityLevel,
        currentUserId: String?,
        screenType: String,
        groupType: Int
    ) {
        imvAvatar.loadAvatarImage(
            imageId = user.officeUserId,
            urlImage = user.imageUrl,
            lastname = user.lastName,
            checkForBorderImage = vAvatarContainer
        )
        tvUserName.setContentText(user.name)
        // Uses office when it is non-null, otherwise officeName.
        tvOfficeName.setContentText(user.office ?: user.officeName)
        bindAuthority(authority)

        updateAuthorityEnabled(user, currentUserId, screenType, groupType)
        updateDeleteButton(user, currentUserId, screenType, groupType)
        ivAccountLock?.setVisibleIf((user.accountLock))
        imvAvatar.setAccountLockEffect((user.accountLock))
        tvUserName.setAccountLockEffect((user.accountLock))
        tvOfficeName.setAccountLockEffect((user.accountLock))
    }

    /**
     * A listCount of 0 or 1 hides the bottom view (GONE); 2 or more shows it.
     */
    fun updateBottomVisibility(listCount: Int) {
        if (listCount <= 1) {
            viewBottom.visibility = View.GONE
        } else {
            viewBottom.visibility = View.VISIBLE
        }
    }

    private fun updateAuthorityEnabled(
        outerGroupMember: User,
        currentUserId: String?,
        screenType: String,
        groupType: Int
    ) {
        // Worked case: groupType 1, screenType "NEW_SCREEN_TYPE", and officeUserId and
        // currentUserId both "u1" give false. Any other groupType or screenType gives true. A null
        // currentUserId matches only a row whose officeUserId is also null.
        tvChangeAuthority.isEnabled =
            if (groupType == 1 && screenType == "NEW_SCREEN_TYPE") {
                outerGroupMember.officeUserId != currentUserId
            } else {
                true
            }
    }

    private fun updateDeleteButton(
        outerGroupMember: User,
        currentUserId: String?,
        screenType: String,
        groupType: Int
    ) {
        // On the own row, alpha 0 makes the button invisible, but it still takes its layout space.
        // Every other case sets enabled and alpha 1 again, which a recycled holder needs if it
        // last showed the own row.
        if (groupType == 1 && screenType == "NEW_SCREEN_TYPE") {
            if (outerGroupMember.officeUserId != currentUserId) {
                ibDelete.isEnabled = true
                ibDelete.alpha = 1.0f
            } else {
                ibDelete.isEnabled = false
                ibDelete.alpha = 0.0f
            }
        } else {
            ibDelete.isEnabled = true
            ibDelete.alpha = 1.0f
        }
    }

    /**
     * Only updateAuthorityLabel uses these codes, and their values only need to be distinct.
     */
    companion object {
        private const val LABEL_ADMIN = 1
        private const val LABEL_MEMBER = 0
        private const val LABEL_EMPTY = 2
    }
}
