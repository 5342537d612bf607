/*
 * Binds one suggestion row for either a place or a guest, choosing the layout by the runtime type
 * of the data passed to bindItem. Place rows show two text lines and a map icon, while guest rows
 * show a centered name, an avatar and a remove icon. Taps on the row and on the remove icon are
 * reported to the adapter's interactor with the holder's current adapter position. bindSelection
 * refreshes only the remove icon, using the same canRemove rule as a full bind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import adapter.SuggestionAdapter

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.calendar.EventGuest
import jp.syvemex.app.domain.model.calendar.EventPlaces
import jp.syvemex.app.presentation.widget.CircleImageView

class SuggestionViewHolder(itemView: View, private val interactor: SuggestionAdapter.Interactor) :
    RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.iv_icon)
    @JvmField var ivIcon: ImageView? = null

    @BindView(R.id.tv_main)
    @JvmField var tvMain: TextView? = null

    @BindView(R.id.tv_sd)
    @JvmField var tvSd: TextView? = null

    @BindView(R.id.tv_main_center)
    @JvmField var tvMainCenter: TextView? = null

    @BindView(R.id.iv_remove)
    @JvmField var ivRemove: ImageView? = null

    @BindView(R.id.ll_suggestion)
    @JvmField var llSuggestion: LinearLayout? = null

    @BindView(R.id.ln_two_line)
    @JvmField var lnTwoLine: LinearLayout? = null

    @BindView(R.id.v_avatar_container)
    @JvmField var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.iv_avatar_icon)
    @JvmField var ivAvatarIcon: CircleImageView? = null

    init {
        ButterKnife.bind(this, itemView)
        // Every bound view is nullable, so each access is guarded. The row listener is set once
        // per holder and reads the position only when tapped, so it stays right after recycling.
        if (llSuggestion != null) llSuggestion!!.setOnClickListener {
            // NO_POSITION means the holder is detached or its item is being removed, so the tap is
            // dropped instead of being sent with an invalid index.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            interactor.onClickItem(adapterPosition)
        }
    }

    /**
     * Partial rebind that only toggles the remove icon from canRemove; other data types are
     * ignored.
     */
    fun bindSelection(data: Any?) {
        if (data is EventGuest)
            if (ivRemove != null)
                setVisible(ivRemove!!, canRemove(data.isSelected, data.owner, data.isMySelf))
    }

    fun bindItem(data: Any?) {
        // Data of any other type, or null, falls through both branches and leaves the views as
        // they were.
        if (data is EventPlaces) {
            if (lnTwoLine != null) setVisible(lnTwoLine!!, true)
            if (tvMainCenter != null) setVisible(tvMainCenter!!, false)
            if (tvMain != null) tvMain!!.text = data.mainText
            if (tvSd != null) tvSd!!.text = data.secondaryText
            if (ivIcon != null) setVisible(ivIcon!!, true)
            if (ivAvatarIcon != null) setVisible(ivAvatarIcon!!, false)
            ivIcon?.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_shape_map)
        } else if (data is EventGuest) {
            // The listener is replaced on each bind, so its closure captures the guest now shown
            // and the userId sent always matches this row.
            if (ivRemove != null) ivRemove!!.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Removal is sent only when the interactor also implements GuestRemoveListener;
                // otherwise the tap does nothing.
                if (interactor is SuggestionAdapter.GuestRemoveListener)
                    interactor.onRemoveGuest(adapterPosition, (data).userId)
            }
            if (tvMainCenter != null) tvMainCenter!!.text = data.fullName
            if (ivAvatarIcon != null)
                ivAvatarIcon!!.loadAvatar(
                    data.imageUrl,
                    data.imageUrl,
                    lastName = data.lastName,
                    avatarContainer = vAvatarContainer
                )
            // This uses the same rule as bindSelection, so a full bind and a partial rebind show
            // the icon the same way.
            if (ivRemove != null) setVisible(
                ivRemove!!,
                canRemove(data.isSelected, data.owner, data.isMySelf)
            )
        }
    }

    // Only a selected guest who is explicitly not the owner and not the current user can be removed
    private fun canRemove(isSelected: Boolean, owner: Boolean?, isMySelf: Boolean): Boolean {
        // Example: selected, owner = null and not self gives false, because null is not equal to
        // false.
        return isSelected && owner == false && !isMySelf
    }
}
