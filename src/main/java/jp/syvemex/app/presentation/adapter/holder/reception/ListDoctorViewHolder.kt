/*
 * Shows one office member row. The constructor binds the views and sends taps on the row layout to
 * a position callback, and bind fills the avatar, name, department and check mark from an
 * OfficeMember. The holder stores no model, so the adapter must call bind again whenever isChecked
 * changes for the mark to follow.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.loadAvatarImage as loadThumbnailWithOriginal
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.presentation.widget.CircleImageView

/**
 * Holder Doctor
 * */

class ListDoctorViewHolder(view: View, onItemClick: ((position: Int) -> Unit)) :
    RecyclerView.ViewHolder(view) {

    @BindView
    internal lateinit var imageAvatar: CircleImageView

    @BindView
    internal lateinit var tvNameDoctor: TextView

    @BindView
    internal lateinit var tvNamePart: TextView

    @BindView
    internal lateinit var ivCheck: AppCompatImageView

    @BindView
    internal lateinit var rlItemDoctor: RelativeLayout

    init {
        // Must run before any bound field is used: the listener set on the next line would
        // otherwise touch an uninitialized lateinit field and throw.
        ButterKnife.bind(this, view)

        rlItemDoctor.setOnClickListener { notifyItemClick(onItemClick,this, it) }
    }

    private fun notifyItemClick(
        onItemClick: (Int) -> Unit,
        viewHolder: ListDoctorViewHolder,
        view: View
    ){
        // The position is read when the tap happens, not when the holder is built, because a
        // holder is reused for different rows; during a pending removal it can be NO_POSITION.
        onItemClick(viewHolder.adapterPosition)
    }

    fun bind(data: OfficeMember) {
        imageAvatar.loadThumbnailWithOriginal(
            officeUserId = data.staffId,
            imageUrl = data.faceImageUrl,
        )
        tvNameDoctor.text = data.name
        tvNamePart.text = data.departmentName

        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not change
        // when the check toggles.
        ivCheck.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
