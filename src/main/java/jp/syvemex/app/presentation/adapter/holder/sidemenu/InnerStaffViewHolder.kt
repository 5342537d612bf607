/*
 * Binds one Staff entry into a RecyclerView row: avatar, name, department and an account-status
 * strip that tells locked, temporary and normal accounts apart. Row taps are forwarded to the
 * supplied callback as the holder's adapter position.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadStaffAvatar
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.widget.CircleImageView

/**
 * The views and the deactive color are filled by ButterKnife in init before the click listener is
 * attached.
 */
class InnerStaffViewHolder(itemView: View, onClickItemListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.vAvatarContainer)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null
    @BindView(R.id.imvAvatar)
    lateinit var imvAvatar: CircleImageView
    @BindView(R.id.imvLock)
    lateinit var imvLock: ImageView
    @BindView(R.id.tvName)
    lateinit var tvName: TextView
    @BindView(R.id.tvDepartmentName)
    lateinit var tvDepartmentName: TextView
    @BindView(R.id.tvAccountStatus)
    lateinit var tvAccountStatus: TextView
    @BindView(R.id.layoutAccountLock)
    lateinit var layoutAccountLock: LinearLayout
    @BindColor(R.color.colorDeactive)
    @JvmField
    internal var colorDeActive: Int = 0

    init {

        ButterKnife.bind(this, itemView)

        // adapterPosition is read at click time, so the callback gets the current position; it can
        // be RecyclerView.NO_POSITION while the item is being removed.
        itemView.setOnClickListener { onClickItemListener(adapterPosition) }
    }

    fun bind(staff: Staff) {
        imvAvatar.loadStaffAvatar(staff.officeUserId, staff.imageUrl,
                lastName = staff.lastName, container = vAvatarContainer)
        tvName.text = staff.name
        tvDepartmentName.text = staff.department

        // A locked account wins over a temporary one: locked shows the lock icon on the deactive
        // color and makes the strip clickable, so it takes taps on its own area; temporary shows a
        // transparent, non-clickable strip without the icon; any other account hides the strip.
        if (staff.accountLock) {
            tvAccountStatus.setText(R.string.COMMON_LBL_ACCOUNT_LOCK)
            imvLock.visibility = View.VISIBLE
            layoutAccountLock.setBackgroundColor(this.colorDeActive)
            layoutAccountLock.isClickable = true
            layoutAccountLock.visibility = View.VISIBLE
        }
        else {
            if (staff.accountTemp) {
                tvAccountStatus.setText(R.string.COMMON_LBL_ACCOUNT_TEMP)
                imvLock.visibility = View.GONE
                layoutAccountLock.setBackgroundColor(Color.TRANSPARENT)
                layoutAccountLock.isClickable = false
                layoutAccountLock.visibility = View.VISIBLE
            }
            else {
                layoutAccountLock.visibility = View.GONE
            }
        }
    }
}
