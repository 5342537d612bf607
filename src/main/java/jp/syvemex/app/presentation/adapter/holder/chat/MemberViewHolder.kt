/*
 * Displays one chat member row with avatar, name, office, a status line and account-lock
 * indicators. bind takes the side as an Int, maps it to a MemberAffiliation and passes it to
 * updateStatus, which picks the status text. The invalid-account branch skips updateStatus and
 * hides the status line. The lock indicators and lock appearance are applied after either branch,
 * based on userData.accountLock.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadUserAvatar
import jp.syvemex.app.common.extension.resetView
import jp.syvemex.app.common.extension.setAccountLockEffect as setLockedAppearance
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation

class MemberViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    @BindView(R.id.vAvatarContainer)
    @JvmField var vAvatarContainer: RelativeLayout? = null

    // Member name
    @BindView(R.id.tvName)
    @JvmField var tvName: TextView? = null
    @BindView(R.id.tvDepartment)
    @JvmField var tvDepartmentName: TextView? = null
    @BindView(R.id.itemAvatar)
    @JvmField var itemAvatar: ImageView? = null
    @BindView(R.id.tvAccountLock)
    @JvmField var tvAccountLock: TextView? = null
    @BindView(R.id.ivAccountLock)
    @JvmField var ivAccountLock: AppCompatImageView? = null

    @BindView(R.id.tvStatus)
    @JvmField var tvStatus: TextView? = null

    @BindString(R.string.AP2001_MSG_23)
    lateinit var textInvalidAccount: String
    @BindString(R.string.AP2002_MSG_8)
    lateinit var textAttemptMrIsBlock: String
    @BindString(R.string.AP2002_MSG_9)
    lateinit var textAttemptMrIsRestrictedHospital: String
    @BindString(R.string.AP2002_MSG_4)
    lateinit var textLockedAccount: String

    private val rootView = itemview

    init {
        ButterKnife.bind(this, rootView)
    }

    /**
     * INSIDE's and CUSTOMER's values map to their sides; any other value maps to OUTSIDE.
     */
    private fun toMemberSide(side: Int): MemberAffiliation {
        // Example: a value equal to neither INSIDE.value nor CUSTOMER.value, such as an unknown
        // code, becomes OUTSIDE.
        return when (side) {
            MemberAffiliation.INSIDE.value -> MemberAffiliation.INSIDE
            MemberAffiliation.CUSTOMER.value -> MemberAffiliation.CUSTOMER
            else -> MemberAffiliation.OUTSIDE
        }
    }

    /**
     * Reads the lock and status flags on Member itself, not on userData. On the customer side with
     * attemptMr present, the first true check wins: restricted hospital, then block, then account
     * lock. Otherwise the line is hidden.
     */
    fun updateStatus(data: Member, accountSide: MemberAffiliation?) {

        // Reached from bind when toMemberSide yields CUSTOMER, or when updateStatus is called
        // directly with CUSTOMER.
        if (accountSide == MemberAffiliation.CUSTOMER && data.attemptMr != null) {
            if (data.attemptMr?.restrictedHospital == true) {
                tvStatus?.visibility = View.VISIBLE
                tvStatus?.text = textAttemptMrIsRestrictedHospital
            } else if (data.attemptMr?.block == true) {
                tvStatus?.visibility = View.VISIBLE
                tvStatus?.text = textAttemptMrIsBlock
            } else if (data.accountLock) {
                tvStatus?.visibility = View.VISIBLE
                tvStatus?.text = textLockedAccount
            } else {
                tvStatus?.visibility = View.GONE
            }
        } else {
                // On every other side, only a locked account shows a status. A null accountStatus
                // is checked first, so a locked member whose status is null still has the line
                // hidden.
                if (data.accountStatus == null) {
                    tvStatus?.visibility = View.GONE
                } else if (data.accountInvalid) {
                    tvStatus?.visibility = View.GONE
                } else if (data.accountLock) {
                    tvStatus?.visibility = View.VISIBLE
                    tvStatus?.text = textLockedAccount
                } else if (data.accountValid) {
                    tvStatus?.visibility = View.GONE
                } else if (data.accountTemp) {
                    tvStatus?.visibility = View.GONE
                } else {
                    tvStatus?.visibility = View.GONE
                }
            }

    }

    /**
     * accountSide is the raw affiliation value and is converted through toMemberSide before it is
     * used.
     */
    fun bind(data: Member, accountSide: Int) {

        vAvatarContainer?.let { resetView(it) }

        // Show error image when account is invalid
        if (data.userData.accountInvalid) {
            // Clears any earlier Glide request so a pending load for a recycled row cannot replace
            // the gray thumbnail.
            itemAvatar?.let { Glide.with(it).clear(it) }
            itemAvatar?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }

            tvName?.text = textInvalidAccount
            tvDepartmentName?.visibility = View.GONE

            // Hidden here directly, because this branch never calls updateStatus.
            tvStatus?.visibility = View.GONE
        } else {

            tvDepartmentName?.visibility = View.VISIBLE
            itemAvatar?.let { loadUserAvatar(it, data.userData.officeUserId, data.userData.imageUrl, lastname = data.userData.lastName, vAvatarContainer = vAvatarContainer) }
            // A null lastName becomes an empty string, which leaves a leading space before
            // firstName.
            tvName?.text = "${data.userData.lastName ?: ""} ${data.userData.firstName}"
            // Passes office, or officeName when office is null.
            tvDepartmentName?.setTextOrHide(data.userData.office ?: data.userData.officeName)

            updateStatus(data, toMemberSide(accountSide))
        }

        // Uses userData.accountLock for both branches, which is a separate field from the
        // Member.accountLock that updateStatus reads.
        tvAccountLock?.setVisibleIf(data.userData.accountLock)
        ivAccountLock?.setVisibleIf(data.userData.accountLock)

        // Also called with false, so a recycled row gets the lock appearance set from this
        // member's flag each time.
        itemAvatar?.setLockedAppearance(data.userData.accountLock)
        tvName?.setLockedAppearance(data.userData.accountLock)
        tvDepartmentName?.setLockedAppearance(data.userData.accountLock)

    }

}
