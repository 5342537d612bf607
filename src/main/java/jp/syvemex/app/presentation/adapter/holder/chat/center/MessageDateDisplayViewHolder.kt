/*
 * Fills a centred chat row with a message's group time heading, using a text view that the
 * constructor looks up once.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.center

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.view.MessageItemView

class MessageDateDisplayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tv_time)
    @JvmField
    var tvTime: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(message: MessageItemView) {
        if (message.groupTime != null) {
            if (tvTime != null) tvTime!!.text = message.groupTime!!.timeDisplay
        } else {
            // Cleared rather than skipped, so a reused row drops the heading of the item it showed
            // before.
            if (tvTime != null) tvTime!!.text = ""
        }
    }
}
