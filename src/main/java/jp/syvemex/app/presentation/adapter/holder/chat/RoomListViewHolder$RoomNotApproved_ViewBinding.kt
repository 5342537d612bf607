package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R

/**
 * Binds the RoomNotApproved views and its format string for the room name.
 */
class `RoomListViewHolder$RoomNotApproved_ViewBinding` @UiThread constructor(target: RoomListViewHolder.RoomNotApproved, source: View) : Unbinder {
    private var target: RoomListViewHolder.RoomNotApproved? = null

    init {
        this.target = target

        target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout::class.java)
        target.imgRoom = Utils.findOptionalViewAsType(source,
                             R.id.img_avatar, "field 'imgRoom'", ImageView::class.java)
        target.tvRoomName = Utils.findOptionalViewAsType(source,
                                R.id.tv_name_room, "field 'tvRoomName'", TextView::class.java)
        target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView::class.java)
        target.ivPin = Utils.findOptionalViewAsType(source, R.id.iv_pin, "field 'ivPin'", AppCompatImageView::class.java)

        val context = source.context
        val res = context.resources
        // nameRoom is read once at bind time and later used as the pattern in String.format.
        target.nameRoom = res.getString(R.string.AP2003_LBL_5)
    }

    override fun unbind() {
        val target = this.target
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.vAvatarContainer = null
        target.imgRoom = null
        target.tvRoomName = null
        target.tvTime = null
        target.ivPin = null
    }
}
