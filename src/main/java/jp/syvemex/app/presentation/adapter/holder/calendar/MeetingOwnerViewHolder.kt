/*
 * Shows one staff member as a candidate meeting owner, with avatar, name line and a check mark. A
 * tap shows the mark and reports the adapter position to selectCallback. bind writes the name
 * through a format string, bindMyself writes a fixed "myself" label instead, and both set the
 * avatar and the mark through loadAvatar and updateSelection.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.widget.CircleImageView

class MeetingOwnerViewHolder(
    itemView: View,
    private val selectCallback: (position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var ivSelect: AppCompatImageView

    @BindView
    lateinit var ivStaffAvatar: CircleImageView

    @BindView
    lateinit var tvStaffName: TextView

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    /**
     * Read from resources on first use through the view's context, then kept for every later bind
     * of this holder.
     */
    private val staffNameFormat by lazy {
        itemView.context.getString(R.string.AP4007_LBL_1)
    }

    private val myselfLabel by lazy {
        itemView.context.getString(R.string.COMMON_MYSELF)
    }

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            ivSelect.visibility = View.VISIBLE
            selectCallback.invoke(adapterPosition)
        }
    }

    fun loadAvatar(officeUserId: String, imageUrl: String?, lastName: String?) {
        // vAvatarContainer may be null and is passed on as it is.
        ivStaffAvatar.loadAvatarImage(
            officeUserId = officeUserId,
            imageUrl = imageUrl,
            lastName = lastName,
            avatarContainer = vAvatarContainer
        )
    }

    fun updateSelection(selected: Boolean) {
        ivSelect.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun bind(staff: Staff, selected: Boolean) {
        // A staff entry without officeUserId throws NullPointerException before anything is drawn.
        val officeUserId = staff.officeUserId!!

        loadAvatar(officeUserId, staff.imageUrl, staff.lastName)

        updateSelection(selected)
        // The format string gets staff.name as its only argument.
        tvStaffName.text = String.format(staffNameFormat, staff.name)
    }

    fun bindMyself(staff: Staff, selected: Boolean) {
        val officeUserId = staff.officeUserId!!

        loadAvatar(officeUserId, staff.imageUrl, staff.lastName)

        updateSelection(selected)
        tvStaffName.text = myselfLabel
    }
}
