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
 * Binds the RoomApproved views and its badge string; unbind clears them so the holder does not
 * keep views alive.
 */
class `RoomListViewHolder$RoomApproved_ViewBinding` @UiThread constructor(target: RoomListViewHolder.RoomApproved, source: View) : Unbinder {
    private var target: RoomListViewHolder.RoomApproved? = null

    init {
        this.target = target

        target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout::class.java)
        target.imgRoom = Utils.findOptionalViewAsType(source,
                             R.id.img_avatar, "field 'imgRoom'", ImageView::class.java)
        target.tvRoomName = Utils.findOptionalViewAsType(source,
                                R.id.tv_name_room, "field 'tvRoomName'", TextView::class.java)
        target.tvMessage = Utils.findOptionalViewAsType(source,
                               R.id.tv_message, "field 'tvMessage'", TextView::class.java)
        target.tvMessageNumber = Utils.findOptionalViewAsType(source,
                                     R.id.tv_number_message, "field 'tvMessageNumber'", TextView::class.java)
        target.tvTime = Utils.findOptionalViewAsType(source,
                            R.id.tv_time, "field 'tvTime'", TextView::class.java)
        target.ivPin = Utils.findOptionalViewAsType(source, R.id.iv_pin, "field 'ivPin'", AppCompatImageView::class.java)

        val context = source.context
        val res = context.resources
        // The string is resolved once, from the context of the bound view.
        target.string99 = res.getString(R.string.AP3001_99)
    }

    override fun unbind() {
        val target = this.target
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // string99 is not cleared here; only the view references are released.
        target.vAvatarContainer = null
        target.imgRoom = null
        target.tvRoomName = null
        target.tvMessage = null
        target.tvMessageNumber = null
        target.tvTime = null
        target.ivPin = null
    }
}
