/*
 * A RecyclerView view holder for a chat message row, with a bindMessage method that takes a
 * MessageItemView.
 */
package chatview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.domain.model.chat.view.MessageItemView

class MessageViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    fun bindMessage(message: MessageItemView) {
    }
}
