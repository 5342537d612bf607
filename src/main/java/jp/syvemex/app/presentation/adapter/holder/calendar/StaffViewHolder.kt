/*
 * Shows one staff member in a selectable list with avatar, formatted name and a check mark. A tap
 * shows the mark right away and reports the adapter position to selectCallback. bind loads the
 * avatar, formats the name and sets the mark, and updateSelection can redraw the mark alone after
 * selection changes elsewhere.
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

class StaffViewHolder(
    itemView: View,
    selectCallback: (position: Int) -> Unit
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
     * Loaded from resources the first time bind needs it and reused afterwards.
     */
    private val staffNameFormat by lazy {
        itemView.context.getString(R.string.AP4008_LBL_1)
    }

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            ivSelect.visibility = View.VISIBLE
            selectCallback.invoke(adapterPosition)
        }
    }

    /**
     * vAvatarContainer is optional and passed on as it is, even when null.
     */
    fun loadAvatar(officeUserId: String, imageUrl: String?, lastName: String?) {
        ivStaffAvatar.loadAvatarImage(
            officeUserId = officeUserId,
            imageUrl = imageUrl,
            lastName = lastName,
            avatarContainer = vAvatarContainer
        )
    }

    fun updateSelection(selected: Boolean) {
        // INVISIBLE keeps the mark's space, so rows line up whether or not they are selected.
        ivSelect.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    fun bind(staff: Staff, selected: Boolean) {
        // Throws NullPointerException for a staff entry with no officeUserId.
        val officeUserId = staff.officeUserId!!

        loadAvatar(officeUserId, staff.imageUrl, staff.lastName)

        tvStaffName.text = String.format(staffNameFormat, staff.name)

        updateSelection(selected)
    }
}
