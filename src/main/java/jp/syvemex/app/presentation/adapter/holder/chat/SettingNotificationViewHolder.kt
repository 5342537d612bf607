/*
 * Renders one notification sound option: its name goes into a string resource format, and a check
 * mark shows only when the option is checked. Clicks report the adapter position to the
 * constructor's callback.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.content.change.NotificationOption

class SettingNotificationViewHolder(itemView: View, onClickItemListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tvNameNoti)
    internal lateinit var tvNameNoti: TextView
    @BindView(R.id.imgCheck)
    internal lateinit var imgCheck: ImageView
    @BindString(R.string.chat_setting_notification_sound)
    internal lateinit var soundName: String
    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener { onClickItemListener(adapterPosition) }
    }

    fun bind(notiSound: NotificationOption) {
        tvNameNoti.text = String.format(soundName, notiSound.name)
        if (notiSound.checked) {
            imgCheck.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the
            // option is checked.
            imgCheck.visibility = View.INVISIBLE
        }
    }
}
