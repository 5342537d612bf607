/*
 * Shows one contributor row in a sectioned search list: avatar, name, a formatted content count,
 * an optional divider and account-lock marks. ButterKnife binds the views and the two string
 * resources in init. Three optional views are nullable, and every use of them goes through a safe
 * call. onBindItem forwards the section and item indexes to the listener given at construction. A
 * recycled holder keeps the previous row's state, so bindUser sets every view it uses on each
 * call.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.holder.ClickableViewHolder
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setAccountLockEffect
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.common.extension.show as showView
import jp.syvemex.app.domain.model.common.UserAggregateRes
import jp.syvemex.app.presentation.widget.CircleImageView

class ContributorSearchViewHolder(itemView: View, private val onClickSectionListener: (Int, Int) -> Unit) :
    ClickableViewHolder(itemView) {

    @BindString
    lateinit var countFormat: String

    @BindString
    lateinit var textInvalidAccount: String

    @BindView
    lateinit var ivAvatarUser: CircleImageView

    @BindView
    lateinit var tvUserName: TextView

    @BindView
    lateinit var tvCountMess: TextView

    @BindView
    lateinit var viewDivider: View

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @JvmField
    @BindView
    var tvAccountLock: TextView? = null

    @JvmField
    @BindView
    var ivAccountLock: AppCompatImageView? = null

    init {
        ButterKnife.bind(this, itemView);
    }

    override fun onBindItem(section: Int, item: Int) {
        onClickSectionListener(section, item)
    }

    fun bindUser(userAggregateRes: UserAggregateRes, showSpaceDivider: Boolean) {
        vAvatarContainer?.showView()
        // A null user counts as valid and as unlocked here, because each check compares against
        // true.
        if (userAggregateRes.user?.accountInvalid == true) {
            // Clearing the Glide target cancels a load still pending from an earlier bind of this
            // recycled view. Without it, that load could finish later and replace the gray
            // placeholder.
            Glide.with(ivAvatarUser).clear(ivAvatarUser)
            ivAvatarUser.setImageResource(R.drawable.thumb_user_gray)
            tvUserName.text = textInvalidAccount
        } else {
            ivAvatarUser.loadAvatarImage(
                imageId = userAggregateRes.user?.officeUserId,
                urlImage = userAggregateRes.user?.imageUrl,
                lastname = userAggregateRes.user?.lastName,
                checkForBorderImage = vAvatarContainer
            )

            // A null user or a null name shows an empty name.
            tvUserName.text = userAggregateRes.user?.name ?: ""
        }
        // countFormat is a format string resource, and contentCount fills its placeholder.
        tvCountMess.text = String.format(countFormat, userAggregateRes.contentCount)
        // showSpaceDivider false uses GONE, so the divider takes no space.
        viewDivider.setVisibility(
            if (showSpaceDivider) View.VISIBLE else View.GONE
        )
        tvAccountLock?.setVisibleIf((userAggregateRes.user?.accountLock == true))
        ivAccountLock?.setVisibleIf((userAggregateRes.user?.accountLock == true))
        ivAvatarUser.setAccountLockEffect((userAggregateRes.user?.accountLock == true))
        tvAccountLock?.setVisibleIf((userAggregateRes.user?.accountLock == true))
        tvUserName.setAccountLockEffect((userAggregateRes.user?.accountLock == true))
    }
}
