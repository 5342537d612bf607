/*
 * Fills one row of a doctor list with the doctor's name, avatar and department, and reports a tap
 * on the row as its adapter position. bind returns early on null, so an empty row keeps its
 * previous content.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadMrAvatar
import jp.syvemex.app.common.extension.performSafeClick
import jp.syvemex.app.domain.model.meeting.Dr
import jp.syvemex.app.presentation.widget.CircleImageView

class SelectDrJoinMeetingHolder(
    itemView: View,
    onClickItemListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var imgAvatar: CircleImageView

    @BindView
    lateinit var tvNameDr: TextView

    @BindView
    lateinit var tvDepartmentName: TextView

    @BindView
    lateinit var vAvatarContainer: RelativeLayout


    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            it.performSafeClick()
            onClickItemListener(adapterPosition)
        }
    }

    private fun bindContent(drData: Dr?) {
        if (drData != null) {
            // If both names are empty, drName is " ", which is blank, so the dash string resource
            // is shown instead.
            val drName = drData.lastName + " " + drData.firstName
            tvNameDr.text = if (drName.isBlank()) AppEnvironment.instance.getString2(R.string.COMMON_TEXT_DASH) else drName
            // The avatar value is passed as both of the first two arguments.
            imgAvatar.loadMrAvatar(drData.avatar, drData.avatar, lastName = drData.lastName, container = vAvatarContainer)
            tvDepartmentName.text = drData.specializedDepartmentName
        }
    }

    fun bind(drData: Dr?) {
        if (drData == null) return
        bindContent(drData)
    }
}
