/*
 * Fills one member row with an avatar, a name, a department or office line, an admin label and an
 * account status line, each chosen from the member, the group type and the member's affiliation.
 * bindMember runs the three bind steps in order. Each step sets visibility on every branch it
 * takes, so a recycled row does not keep the look of its earlier member. ButterKnife fills the
 * views and strings in init, and a row tap reports the holder's adapter position to the given
 * callback.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.message.AuthorityLevel
import app.util.StoragePaths
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setDimmed
import jp.syvemex.app.common.extension.setAccountLockEffect as setGrayscale
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.widget.CircleImageView

class JoinMemberViewHolder(itemView: View, onClickItemListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

    /**
     * Declared nullable, and every use below goes through a safe call.
     */
    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @BindView
    lateinit var imvAvatar: CircleImageView

    @BindView
    lateinit var tvName: TextView

    @BindView
    lateinit var tvAdmin: TextView

    @BindView
    lateinit var tvDepartment: TextView

    @JvmField
    @BindView
    var ivAccountLock: AppCompatImageView? = null

    @BindView
    lateinit var tvStatus: TextView

    @BindString
    lateinit var textAttemptMrIsBlock: String

    @BindString
    lateinit var textAttemptMrIsRestrictedHospital: String

    @BindString
    lateinit var textInvalidAccount: String

    @BindString
    lateinit var textLockedAccount: String

    init {
        // Binding has to finish before any bind call, because the lateinit views and strings are
        // unset until then.
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { view ->
            onClickItemListener.invoke(adapterPosition)
        }
    }

    /**
     * Branch order decides the text. A customer with attemptMr set is judged only by its flags,
     * and restrictedHospital beats block, so when both are true the restricted-hospital text
     * shows. Otherwise only member.accountLock shows text, and a null accountStatus or
     * accountInvalid hides the line even when accountLock is true.
     */
    fun bindAccountStatus(member: Member, affiliation: MemberAffiliation?) {
        when {
            affiliation == MemberAffiliation.CUSTOMER && member.attemptMr != null -> {
                when {
                    member.attemptMr?.restrictedHospital == true -> {
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = textAttemptMrIsRestrictedHospital
                    }
                    member.attemptMr?.block == true -> {
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = textAttemptMrIsBlock
                    }
                    else -> tvStatus.visibility = View.GONE
                }
            }
            member.accountStatus == null -> tvStatus.visibility = View.GONE
            member.accountInvalid -> tvStatus.visibility = View.GONE
            member.accountLock -> {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = textLockedAccount
            }
            member.accountValid -> tvStatus.visibility = View.GONE
            member.accountTemp -> tvStatus.visibility = View.GONE
            else -> tvStatus.visibility = View.GONE
        }
    }

    /**
     * An Official group or a CUSTOMER or OUTSIDE affiliation hides the label before authority is
     * checked, so an ADMIN in an Official group gets no label. In any other case only ADMIN shows
     * it.
     */
    fun bindAdminLabel(authority: AuthorityLevel, type: GroupType?, affiliation: MemberAffiliation?) {
        when {
            type is GroupType.Official ||
                    affiliation == MemberAffiliation.CUSTOMER ||
                    affiliation == MemberAffiliation.OUTSIDE -> tvAdmin.visibility = View.GONE
            authority == AuthorityLevel.ADMIN -> tvAdmin.visibility = View.VISIBLE
            else -> tvAdmin.visibility = View.GONE
        }
    }

    fun bindMember(member: Member, type: GroupType?, affiliation: MemberAffiliation?) {
        bindAvatarAndName(member, type, affiliation)
        bindAdminLabel(member.authority, type, affiliation)
        bindAccountStatus(member, affiliation)
    }

    /**
     * Resets the avatar container and lock icon first, then takes one of three paths. Invalid
     * accounts get a gray placeholder and fixed text. A known group type uses the member's own
     * image URL and name. A null type builds the image path from the office ids and uses the
     * appended name.
     */
    fun bindAvatarAndName(member: Member, type: GroupType?, affiliation: MemberAffiliation?) {
        vAvatarContainer?.hide()
        ivAccountLock?.setVisible(false)
        when {
            member.accountInvalid -> {
                // Clearing with Glide cancels any pending load for this view, so an image
                // requested for an earlier member cannot land over the placeholder.
                Glide.with(imvAvatar).clear(imvAvatar)
                imvAvatar.setImageResource(R.drawable.thumb_user_gray)
                // The lock effects are passed false here, whatever an earlier bind set.
                imvAvatar.setGrayscale(false)
                tvName.setDimmed(false)
                tvDepartment.setDimmed(false)
                tvName.text = textInvalidAccount
                tvDepartment.visibility = View.GONE
            }
            else -> {
                tvDepartment.visibility = View.VISIBLE
                when {
                    type != null -> {
                        imvAvatar.loadAvatar(member.userData.officeUserId, member.userData.imageUrl,
                            lastName = member.userData.lastName,
                            avatarContainer = vAvatarContainer
                        )
                        tvName.setTextOrHide(member.userData.name)
                        when {
                            // Inside and Official groups show the department, while Outside and
                            // Handling show the office.
                            type is GroupType.Inside || type is GroupType.Official ->
                                tvDepartment.setTextOrHide(member.userData.department)
                            type is GroupType.Outside -> tvDepartment.setTextOrHide(member.userData.office)
                            type is GroupType.Handling -> tvDepartment.setTextOrHide(member.userData.office)
                        }
                    }
                    else -> {
                        val imageUrl = member.userData.run {
                            StoragePaths.staffFullPath(officeUserId, officeId)
                        }
                        imvAvatar.loadAvatar(member.userData.officeUserId, imageUrl,
                            lastName = member.userData.lastName,
                            avatarContainer = vAvatarContainer
                        )
                        tvName.setTextOrHide(Member.CREATOR.appendName(member))
                        // Without a group type the affiliation decides: INSIDE shows the
                        // department, CUSTOMER and OUTSIDE show the office, and any other value
                        // sets nothing.
                        when (affiliation) {
                            MemberAffiliation.INSIDE -> tvDepartment.setTextOrHide(member.userData.department)
                            MemberAffiliation.CUSTOMER,
                            MemberAffiliation.OUTSIDE -> tvDepartment.setTextOrHide(member.userData.office)
                            else -> {}
                        }
                    }
                }
                // The lock visuals follow member.userData.accountLock, while the status line in
                // bindAccountStatus reads member.accountLock.
                ivAccountLock?.setVisible(member.userData.accountLock)
                imvAvatar.setGrayscale(member.userData.accountLock)
                tvName.setDimmed(member.userData.accountLock)
                tvDepartment.setDimmed(member.userData.accountLock)
            }
        }
    }
}
