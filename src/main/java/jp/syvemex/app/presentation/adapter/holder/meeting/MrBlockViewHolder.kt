/*
 * Shows one blocked user with avatar, name and office, plus an unblock button. The button is wired
 * once in init and passes the row's adapter position to the callback given at construction. bind
 * fills the views from a User and can be called again on a recycled holder, since it overwrites
 * every field it shows.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setNullableText
import jp.syvemex.app.domain.model.User

class MrBlockViewHolder(itemView: View, unblockClickCallback: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tvName)
    lateinit var tvName: TextView
    @BindView(R.id.ivAvatar)
    lateinit var ivAvatar: AppCompatImageView
    @BindView(R.id.tvOffice)
    lateinit var tvOffice: TextView
    @BindView(R.id.btnUnblock)
    lateinit var btnUnblock: Button
    @JvmField
    @BindView(R.id.vAvatarContainer)
    var vAvatarContainer: RelativeLayout? = null

    init {
        ButterKnife.bind(this, itemView)
        btnUnblock.setOnClickListener {
            // The position is looked up when the button is clicked, so the callback receives the
            // row's index at that moment.
            unblockClickCallback.invoke(adapterPosition)

        }
    }

    fun bind(user: User) {
        // The avatar loader gets the office user id, image URL and last name, along with the
        // optional container view that may be null.
        ivAvatar.loadAvatarImage(user.officeUserId, user.imageUrl, lastName = user.lastName, avatarContainer = vAvatarContainer)
        // Name and office go through setNullableText because the User fields may be null.
        tvName.setNullableText(user.name)
        tvOffice.setNullableText(user.office)
    }
}
