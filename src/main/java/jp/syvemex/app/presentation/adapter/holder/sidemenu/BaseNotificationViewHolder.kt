/*
 * Shared base for notification rows; bind sets the title, then the subclass content, then the post
 * time, then the unread marker, in that order. Subclasses supply only bindContent, and the views
 * are bound in init before any bind call.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setDateTimeText
import jp.syvemex.app.common.extension.setNullableText as setTextSafely
import jp.syvemex.app.domain.model.Notification2

abstract class BaseNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.tv_time) lateinit var tvTime: TextView
    @BindView(R.id.imv_unseen) lateinit var imvUnSeen: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(notify: Notification2) {
        setTitle(notify.title)

        bindContent(notify)
        setPostTime(notify.postTime)
        // A null read flag is treated as unread, so the marker is shown.
        setUnSeenVisible(notify.read ?: false)
    }

    abstract fun bindContent(notify: Notification2)

    fun setTitle(text: String?) = tvTitle.setTextSafely(text)

    fun setPostTime(datetime: Date?) = tvTime.setDateTimeText(datetime, false)

    fun setUnSeenVisible(isRead: Boolean) {
        if (!isRead) {
            imvUnSeen.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the marker's space, so the row layout does not shift between read
            // and unread states.
            imvUnSeen.visibility = View.INVISIBLE
        }
    }
}
