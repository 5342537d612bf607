/*
 * Shows one message search result: the sender avatar, room name, message body and time.
 * ButterKnife binds the views on construction, and a click anywhere on the row sends the holder's
 * adapter position to the SearchResultListener.Listener. bind is called for each item and
 * overwrites every view, so recycled rows keep no earlier content.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter2.SearchResultListener as SearchResultAdapter
import app.util.StoragePaths
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setDateText as bindTime
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Content

class ResultSearchMessageViewHolder(itemView: View, listener: SearchResultAdapter.Listener) :
    RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView(R.id.v_avatar_container)
    var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.img_avatar)
    lateinit var imgAvatar: ImageView

    @BindView(R.id.tv_room_name)
    lateinit var tvRoomName: TextView

    @BindView(R.id.tv_message)
    lateinit var tvMessage: TextView

    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { view: View ->
            notifyItemClick(
                listener,
                this,
                view
            )
        }
    }

    private fun notifyItemClick(
        listener: SearchResultAdapter.Listener,
        holder: ResultSearchMessageViewHolder,
        view: View
    ) {
        // The position is taken when the row is clicked, not when it is bound, so it reflects
        // moves made since binding.
        listener.onItemClick(holder.adapterPosition)
    }

    fun bind(user: User, content: Content) {
        vAvatarContainer?.show()
        // Invalid accounts get the gray placeholder drawable and skip the storage path lookup
        // entirely.
        if (user.accountInvalid) {
            Glide.with(imgAvatar).load(R.drawable.thumb_user_gray).into(imgAvatar)
        } else {
            // The avatar URL is built from the office user and office IDs rather than taken from
            // the user record.
            val path: String = StoragePaths.staffFullPath(
                user.officeUserId, user.officeId
            )
            imgAvatar.loadAvatarImage(
                officeUserId = user.officeUserId, imageUrl = path, lastName = user.lastName,
                avatarContainer = vAvatarContainer
            )
        }
        tvRoomName.text = content.displayName
        tvMessage.text = content.body
        // Formatting is handled by the setDateText extension, imported here as bindTime.
        tvTime.bindTime(content.timeStamp)
    }

}
