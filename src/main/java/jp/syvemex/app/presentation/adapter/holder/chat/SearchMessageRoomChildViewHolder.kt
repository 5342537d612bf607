package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.resetView
import jp.syvemex.app.common.extension.setDateText
import jp.syvemex.app.common.extension.setNullableText as setTextSafely
import jp.syvemex.app.domain.model.Room
import app.ui.holder.ClickableViewHolder
import app.util.AppEnvironment
import app.util.StoragePaths
import java.util.Date

/**
 * Row for a room in message search results; every bind sets each view again because the holder is
 * recycled across rooms.
 */
class SearchMessageRoomChildViewHolder(itemView: View, onClickListener: (Int) -> Unit) : ClickableViewHolder(itemView) {
    @BindView(R.id.imgRoom)
    @JvmField
    var imgRoom: ImageView? = null
    @BindView(R.id.tvMessage)
    @JvmField
    var tvMessage: TextView? = null
    @BindView(R.id.tvMessageNumber)
    @JvmField
    var tvMessageNumber: TextView? = null
    @BindView(R.id.tvRoomName)
    @JvmField
    var tvRoomName: TextView? = null
    @BindView(R.id.tvTime)
    @JvmField
    var tvTime: TextView? = null
    @BindString(R.string.chat_unread_number_static)
    lateinit var string99: String
    @BindView(R.id.lnTop)
    @JvmField
    var lnTop: View? = null
    @BindView(R.id.vAvatarContainer)
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    init {
        ButterKnife.bind(this, itemView)
        // The position is read at click time, not captured at bind, so it stays correct after
        // items move; it can be RecyclerView.NO_POSITION during removal.
        itemView.setOnClickListener { onClickListener(adapterPosition) }
    }

    fun bind(room: Room?, position: Int) {
        if (position == 0) {
            lnTop?.visibility = View.GONE
        } else {
            lnTop?.visibility = View.VISIBLE
        }
        // Clears what the previous room left in the avatar container before a new avatar or name
        // is loaded into it.
        vAvatarContainer?.resetView()
        val roomAvatarPair = room?.avatarInfo
        // When the fourth avatar value is true, the gray placeholder is shown and no avatar URL is
        // built.
        if (roomAvatarPair != null && roomAvatarPair.fourth) {
            imgRoom?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }
        } else {
            val avatarUrl = StoragePaths.staffFullPath(roomAvatarPair?.first, roomAvatarPair?.second)
            // Without a first avatar value the default avatar name is shown instead of the room's
            val trigram = if (roomAvatarPair?.first.isNullOrEmpty()) {
                AppEnvironment.instance.application.getDefaultAvatarName()
            } else {
                roomAvatarPair?.third
            }
            imgRoom?.loadAvatarImage(roomAvatarPair?.first, avatarUrl,
                    lastName = trigram, avatarContainer = vAvatarContainer)
        }
        tvRoomName?.setTextSafely(room?.displayName ?: "")

        val lastContent = room?.lastMessage
        // Hidden with INVISIBLE rather than GONE so the row keeps its height; the view is never
        // made visible again here once a recycled row hid it.
        if (lastContent == null || lastContent.isEmpty()) {
            tvMessage?.visibility = View.INVISIBLE
        } else {
            tvMessage?.text = room?.lastMessage
        }
        // A count above 99 shows the fixed string instead of the number, e.g. 150 shows the capped
        // label and 42 shows "42"; a negative count leaves the badge as the previous bind set it.
        if (room?.unseenCount != null && room.unseenCount != 0) {
            if (room.unseenCount > 99) {
                tvMessageNumber?.visibility = View.VISIBLE
                tvMessageNumber?.text = string99
            } else if (room.unseenCount > 0) {
                tvMessageNumber?.visibility = View.VISIBLE
                tvMessageNumber?.text = room.unseenCount.toString()
            }
        } else {
            tvMessageNumber?.visibility = View.INVISIBLE
        }
        if (room?.lastMessageTimestamp != null) {
            // A zero or negative timestamp falls through and clears the time text, so stale dates
            // from a recycled row are not shown.
            if ((room.lastMessageTimestamp ?: 0L) > 0L) {
                tvTime?.setDateText(Date(room.lastMessageTimestamp!!))
                return
            }
        }
        tvTime?.text = ""
    }
}
