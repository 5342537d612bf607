/*
 * Shows one DrProfile as a list row with avatar, name, office, pin state, job-type badge, and
 * mediator and temporary-registration labels. The constructor binds the views and then wires a
 * click on the whole row and a click on the pin icon to separate callbacks, each given the row's
 * adapter position. bind fills every view from one profile through the small setters, which can
 * also be called on their own.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as getStringSafe
import jp.syvemex.app.common.extension.loadAvatarImage as loadMrAvatar
import jp.syvemex.app.common.extension.setTextOrHide
import jp.syvemex.app.common.extension.setVisible as setVisibleByFlag
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.presentation.widget.CircleImageView

class SearchMrViewHolder(
    itemView: View,
    onClickItemListener: (Int) -> Unit,
    onClickPinListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    @BindView
    lateinit var imvAvatar: CircleImageView

    @BindView
    lateinit var userName: TextView

    @BindView
    lateinit var officeName: TextView

    @BindView
    lateinit var tvTemporaryRegister: TextView

    @BindView
    lateinit var tvMediator: TextView

    @BindView
    lateinit var imvPin: AppCompatImageView

    @BindView
    lateinit var vAvatarContainer: RelativeLayout

    @BindView
    lateinit var tvBadge: TextView


    init {
        ButterKnife.bind(this, itemView)
        // adapterPosition is read when the click happens, not when the holder is built, so a
        // reused holder still reports its current row.
        itemView.setOnClickListener { onClickItemListener(adapterPosition) }
        imvPin.setOnClickListener { onClickPinListener(adapterPosition) }
    }

    fun bindAvatar(mrData: DrProfile) {
        imvAvatar.loadMrAvatar(mrData.officeUserId, mrData.imageUrl,
            lastName = mrData.lastName, avatarContainer = vAvatarContainer)
    }

    fun bind(zalleNo: DrProfile) {
        bindAvatar(zalleNo)
        // When name is null, the name is built as lastName, then a space, then firstName; for
        // example, "Sato" and "Ken" give "Sato Ken".
        setUserName(zalleNo.name ?: (zalleNo.lastName + " " + zalleNo.firstName))
        setOfficeName(zalleNo.officeName)
        // A null pinned, mediator or temporaryRegister skips its update, so that view keeps
        // whatever state the previous bind left on it.
        zalleNo.pinned?.let { setPinned(it) }
        setBadge(zalleNo.jobType)
        zalleNo.mediator?.let { tvMediator.setVisibleByFlag(it) }
        zalleNo.temporaryRegister?.let { tvTemporaryRegister.setVisibleByFlag(it) }
        // A null mediator is treated as false; with mediator true the label gains a trailing "/".
        tvTemporaryRegister.text = if (zalleNo.mediator == true) "${tvTemporaryRegister.getStringSafe(R.string.AP1002_LBL_5)}/" else tvTemporaryRegister.getStringSafe(R.string.AP1002_LBL_5)
    }

    fun setUserName(name: String?) {
        userName.setTextOrHide(name)
    }

    fun setOfficeName(officeName: String?) {
        this.officeName.setTextOrHide(officeName)
    }

    fun setPinned(isPinned: Boolean) {
        imvPin.isActivated = isPinned
    }

    /**
     * A null or empty value hides the badge with GONE, so it takes no space; otherwise the value
     * is formatted into the badge string resource.
     */
    fun setBadge(value : String?) {
        if (!value.isNullOrEmpty())  {
            tvBadge.visibility = View.VISIBLE
            tvBadge.text = itemView.context.getString(R.string.AP1002_title_badge, value)
        } else {
            tvBadge.visibility = View.GONE
        }
        tvBadge.invalidate()
    }
}
