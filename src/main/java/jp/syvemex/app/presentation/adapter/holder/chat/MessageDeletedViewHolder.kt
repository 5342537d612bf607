/*
 * Displays a "message deleted" notice in a chat. For the current user's own message it shows only
 * the deleted text. For another member it adds that member's name, taken from UserCache when the
 * cached entry has full info, and otherwise fetched from the repository off the main thread. The
 * view's tag holds the bound message, and the async callbacks compare it by identity so that a
 * result arriving after the row was recycled is dropped.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.util.DimenConverter
import app.screenmenu.UserCache

import butterknife.BindView
import butterknife.ButterKnife

import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.component
import jp.syvemex.app.domain.model.chat.view.MessageItemView

import io.reactivex.android.schedulers.AndroidSchedulers

class MessageDeletedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tvNotification)
    @JvmField var tvNotification: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    companion object {}

    fun bind(message: MessageItemView) {

        // Set max width
        tvNotification?.maxWidth = DimenConverter.screenWidth() - 200
        // Identity check key for the async callbacks below; rebinding the row replaces it.
        tvNotification?.tag = message

        val user = AppEnvironment.application.currentUser
        // With no current user the id is empty, and the own-message check is made with that empty
        // id.
        val currentAccountId = user?.officeUserId ?: ""

        if (message.isMessageOfMy(currentAccountId)) {
            // Me
            tvNotification?.text = message.textDeleted
        } else {
            // Opponent
            val officeUserId = message.officeUserId ?: return

            // Get member profile
            val member = UserCache.getCachedUser(officeUserId)

            // A cached entry is used only when hasFullInfo is true. A partial or missing entry
            // falls through to the network fetch.
            if (member?.hasFullInfo() == true) {
                tvNotification?.text = "${member.lastName} ${member.firstName}さんが${message.textDeleted}"
            } else {

                // Fetch member from server
                val single = AppEnvironment.application.component
                    .getChatMessageRepository()
                    .fetchMemberWithRetry(officeUserId, ChatMessageHelper.getScrollDelay(itemView.context))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // The result arrives asynchronously; if the row was recycled meanwhile, the result
                // is ignored. On failure only the deleted text is shown, without a name.
                single.subscribe({ member ->

                    if (tvNotification?.tag === message) {
                        tvNotification?.text = "${member.userData.lastName} ${member.userData.firstName}さんが${message.textDeleted}"
                    }

                }, { throwable ->
                    // Show default status
                    if (tvNotification?.tag === message) {
                        tvNotification?.text = message.textDeleted
                    }
                })
            }

        }

    }

}
