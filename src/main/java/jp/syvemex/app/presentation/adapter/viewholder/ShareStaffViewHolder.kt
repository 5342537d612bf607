/*
 * Shows one staff member's avatar, name and department, plus a check mark when that member is in
 * the selected map. Taps report the adapter position to onClickListener. bind fills every field,
 * while updateSelection alone refreshes only the check mark after the selection changes.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.widget.CircleImageView

class ShareStaffViewHolder(
    itemView: View,
    onClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.img_avatar)
    lateinit var imvAvatar: CircleImageView

    @BindView(R.id.tv_userName)
    lateinit var tvName: TextView

    @BindView(R.id.tv_company)
    lateinit var tvDepartmentName: TextView

    @BindView(R.id.img_check)
    lateinit var imvCheck: AppCompatImageView

    @BindView(R.id.v_avatarContainer)
    lateinit var vAvatarContainer: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            onClickListener(adapterPosition)
        }
    }

    /**
     * selectedStaff is keyed by staff id, and staff.id must be non-null because the !! throws
     * NullPointerException otherwise.
     */
    fun updateSelection(staff: Staff, selectedStaff: Map<String, Staff>) {
        if (selectedStaff.containsKey(staff.id!!)) {
            imvCheck.isVisible = true
        } else {
            imvCheck.isVisible = false
        }
    }

    fun bind(
        staff: Staff,
        selectedStaff: Map<String, Staff>,
    ) {
        imvAvatar.loadAvatarImage(staff.officeUserId, staff.imageUrl, lastName = staff.lastName, avatarContainer = vAvatarContainer)
        tvName.text = staff.name
        // The department text goes into the view bound to R.id.tv_company.
        tvDepartmentName.text = staff.department
        updateSelection(staff, selectedStaff = selectedStaff)
    }
}
