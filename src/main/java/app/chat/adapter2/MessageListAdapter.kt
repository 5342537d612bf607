/*
 * Keeps a mutable list of chat message items and shows it in a RecyclerView, one row per item.
 * Each item's type code, or 100 for a deleted message, picks both the holder class built in
 * onCreateViewHolder and the bind call used in onBindViewHolder, so the two `when` blocks must
 * stay in step. Callers change the list only through the mutation methods, which pair each list
 * edit with the matching notify call. Partial updates pass a payload string through updateMessage,
 * and the payload overload of onBindViewHolder turns it into a narrow rebind on holders of the
 * right base type. Holders get the MessageInteractor, and it is told after each full bind.
 */
package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ItemActionListener
import app.chat.adapter.ItemEventListener
import app.chat.adapter.ItemLongPressListener
import app.chat.adapter.ItemSelectListener
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.adapter.holder.chat.MessageDeletedViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.MessageNotificationViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageAttachmentViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.base.BaseMessageVoiceViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.center.MessageDateDisplayViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.center.MessageInvitedViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.center.MessageJoinRoomViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.center.MessageLeftRoomViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.receive.RFileViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.receive.RImageViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.receive.RVideoViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.send.SFileViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.send.SImageViewHolder
import jp.syvemex.app.presentation.adapter.holder.chat.send.SVideoViewHolder
import chat.viewholder.MessageStampViewHolder
import chat.viewholder.MessageTextViewHolder
import chat.viewholder.MessageVoiceViewHolder
import chat.OwnTextReplyViewHolder
import chat.ReceivedTextReplyViewHolder
import app.chat.holder.ScheduledFileMessageViewHolder
import app.chat.holder.ScheduledImageMessageViewHolder
import app.chat.holder.ScheduledTextMessageViewHolder
import app.chat.holder.ScheduledVideoMessageViewHolder
import app.chat.holder.StampMessageViewHolder
import app.chat.holder.TextMessageViewHolder
import app.chat.holder.VoiceMessageViewHolder
import tuple.Pair2
import chatview.MessageViewHolder

/**
 * Every holder that takes a MessageInteractor gets this same instance from onCreateViewHolder.
 */
class MessageListAdapter(
    context: Context?,
    listData: ArrayList<MessageItemView>,
    private val interactor: MessageInteractor,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's list itself, not a copy. Edits made to listData from outside skip the
     * notify calls and leave the RecyclerView out of step.
     */
    val messages: ArrayList<MessageItemView> = listData

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Read after an add, this is the index of the item just appended. On an empty list it is -1.
     */
    private val lastIndex get() = messages.lastIndex

    /**
     * Adds at the end and notifies the new last index, so only that row is inserted.
     */
    fun appendMessage(message: MessageItemView) {
        messages.add(message)
        notifyItemInserted(lastIndex)
    }

    /**
     * Position must be within 0..size, or ArrayList.add throws IndexOutOfBoundsException before
     * any notify is sent.
     */
    fun insertMessage(message: MessageItemView, position: Int) {
        messages.add(position, message)
        notifyItemInserted(position)
    }

    /**
     * Adds at index 0, which moves every existing row down by one. The notify call lets
     * RecyclerView animate that shift.
     */
    fun prependMessage(message: MessageItemView) {
        messages.add(0, message)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = messages.size

    // 100 marks a deleted message, otherwise the message type is the view type
    override fun getItemViewType(position: Int): Int = when {
        // The deleted check comes first, so a deleted item shows the deleted layout whatever its
        // type. A null type gives -1, which no branch in onBindViewHolder handles.
        messages[position].isMessageDeleted() -> 100
        else -> messages[position].type ?: -1
    }

    /**
     * After clear, the positions that were bound before are no longer valid, so a full data-set
     * change is sent rather than a range removal.
     */
    fun clearMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * Scans from the top for a type-8 item whose groupTime id equals the argument. It returns the
     * index together with the item, or null if none matches. A null groupTimeId matches a type-8
     * item whose groupTime or groupTime id is null.
     */
    fun findGroupTimePosition(groupTimeId: String?): Pair2<Int, MessageItemView>? {
        val timePosition = (0 until messages.size).find {
            messages[it].type == 8 && groupTimeId == messages[it].groupTime?.id
        } ?: return null
        return Pair2(timePosition, messages[timePosition])
    }

    /**
     * Every unread item must have a non-null id, or the `!!` throws NullPointerException.
     */
    fun getUnreadMessageIds(): List<String> = messages.filter { it.isMessageUnread() }.map { it.id!! }

    /**
     * Returns the sent item nearest the top. Unlike findLastSentMessage, it does not leave out
     * scheduled items.
     */
    fun findFirstSentMessage(): MessageItemView? = messages.firstOrNull { it.isMessageSent() }

    /**
     * Returns null instead of throwing when the position is outside the list, for example -1 from
     * a holder that has no position.
     */
    fun getMessageAt(position: Int): MessageItemView? {
        if (position !in messages.indices) return null
        return messages[position]
    }

    /**
     * Scans from the end, so this is the sent item nearest the bottom that is not a scheduled
     * message.
     */
    fun findLastSentMessage(): MessageItemView? = messages.findLast { it.isMessageSent() && !it.isScheduleMessage() }

    /**
     * Full bind. Each cast relies on onCreateViewHolder having built the matching class for the
     * same view type, so a change to one mapping needs the same change in the other.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // View types with no branch here, such as -1 or 9, bind nothing. They still reach
        // onItemBound below.
        when (getItemViewType(position)) {
            0 -> (holder as RFileViewHolder).bindContent(message)
            1 -> (holder as RImageViewHolder).bindContent(message)
            2 -> (holder as MessageTextViewHolder).bindContent(message)
            3 -> (holder as SFileViewHolder).bindContent(message)
            4 -> (holder as SImageViewHolder).bindContent(message)
            5 -> (holder as TextMessageViewHolder).bindContent(message)
            6 -> (holder as MessageNotificationViewHolder).bind(message)
            7 -> (holder as MessageViewHolder).bindMessage(message)
            8 -> (holder as MessageDateDisplayViewHolder).bind(message)
            10 -> (holder as RVideoViewHolder).bindContent(message)
            11 -> (holder as SVideoViewHolder).bindContent(message)
            12 -> (holder as MessageLeftRoomViewHolder).bind(message)
            13 -> (holder as MessageJoinRoomViewHolder).bind(message)
            14 -> (holder as StampMessageViewHolder).bindContent(message)
            15 -> (holder as MessageStampViewHolder).bindContent(message)
            16 -> (holder as MessageInvitedViewHolder).bind(message)
            19 -> (holder as VoiceMessageViewHolder).bindContent(message)
            20 -> (holder as MessageVoiceViewHolder).bindContent(message)
            21 -> (holder as ScheduledTextMessageViewHolder).bindContent(message)
            27 -> (holder as ScheduledImageMessageViewHolder).bindContent(message)
            28 -> (holder as ScheduledVideoMessageViewHolder).bindContent(message)
            29 -> (holder as ScheduledFileMessageViewHolder).bindContent(message)
            // The reply's updateIsShowMessage runs before binding, so the holder reads the updated
            // reply state.
            30 -> {
                message.reply?.updateIsShowMessage()
                (holder as ReceivedTextReplyViewHolder).bindContent(message)
            }
            31 -> (holder as OwnTextReplyViewHolder).bindContent(message)
            100 -> (holder as MessageDeletedViewHolder).bind(message)
        }
        // Runs after every full bind, whatever the view type, with the adapter position of the
        // row.
        interactor.onItemBound(position)
    }

    /**
     * Types 6, 12 and 13 share the notification layout but get different holder classes. Types 6,
     * 7, 8, 16 and 100 build holders without the interactor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> RFileViewHolder(inflater.inflate(R.layout.item_message_receive_file, parent, false), interactor)
        1 -> RImageViewHolder(inflater.inflate(R.layout.item_message_receive_image, parent, false), interactor)
        2 -> MessageTextViewHolder(inflater.inflate(R.layout.item_message_receive_text, parent, false), interactor)
        3 -> SFileViewHolder(inflater.inflate(R.layout.item_message_send_file, parent, false), interactor)
        4 -> SImageViewHolder(inflater.inflate(R.layout.item_message_send_image, parent, false), interactor)
        5 -> TextMessageViewHolder(inflater.inflate(R.layout.item_message_send_text, parent, false), interactor)
        6 -> MessageNotificationViewHolder(inflater.inflate(R.layout.item_message_notification, parent, false))
        7 -> MessageViewHolder(inflater.inflate(R.layout.item_message_un_read, parent, false))
        8 -> MessageDateDisplayViewHolder(inflater.inflate(R.layout.item_message_date_display, parent, false))
        10 -> RVideoViewHolder(inflater.inflate(R.layout.item_message_receive_video, parent, false), interactor)
        11 -> SVideoViewHolder(inflater.inflate(R.layout.item_message_send_video, parent, false), interactor)
        12 -> MessageLeftRoomViewHolder(inflater.inflate(R.layout.item_message_notification, parent, false), interactor)
        13 -> MessageJoinRoomViewHolder(inflater.inflate(R.layout.item_message_notification, parent, false), interactor)
        14 -> StampMessageViewHolder(inflater.inflate(R.layout.item_message_send_sticker, parent, false), interactor)
        15 ->  MessageStampViewHolder(inflater.inflate(R.layout.item_message_receive_sticker, parent, false), interactor)
        16 -> MessageInvitedViewHolder(inflater.inflate(R.layout.item_message_invite, parent, false))
        19 -> VoiceMessageViewHolder(inflater.inflate(R.layout.item_message_send_voice, parent, false), interactor)
        20 -> MessageVoiceViewHolder(inflater.inflate(R.layout.item_message_receive_voice, parent, false), interactor)
        21 -> ScheduledTextMessageViewHolder(inflater.inflate(R.layout.item_message_schedule, parent, false), interactor)
        27 -> ScheduledImageMessageViewHolder(inflater.inflate(R.layout.item_message_image_schedule, parent, false), interactor)
        28 -> ScheduledVideoMessageViewHolder(inflater.inflate(R.layout.item_message_video_schedule, parent, false), interactor)
        29 -> ScheduledFileMessageViewHolder(inflater.inflate(R.layout.item_message_file_schedule, parent, false), interactor)
        30 -> ReceivedTextReplyViewHolder(inflater.inflate(R.layout.item_message_text_reply, parent, false), interactor)
        31 -> OwnTextReplyViewHolder(inflater.inflate(R.layout.item_message_receive_reply, parent, false), interactor)
        100 -> MessageDeletedViewHolder(inflater.inflate(R.layout.item_message_deleted, parent, false))
        else -> RFileViewHolder(inflater.inflate(R.layout.item_message_receive_file, parent, false), interactor)
    }

    /**
     * Index of the first item with isFocus exactly true, so a null isFocus counts as false.
     * Returns null if no item is focused.
     */
    fun findFirstFocusedPosition(): Int? = messages.indices.firstOrNull { messages[it].isFocus == true }

    /**
     * Gives the index just before the first FAILURE item, or the last index if none failed.
     * Example with 5 items: first failure at index 3 gives 2, no failure gives 4, returnLast gives
     * 4. An empty list gives -1, and so does a failure at index 0.
     */
    fun getPositionBeforeFailure(returnLast: Boolean = false): Int {
        if (returnLast) return itemCount - 1
        return (messages.indices.firstOrNull { messages[it].status == SendStatus.FAILURE } ?: itemCount) - 1
    }

    /**
     * Index of the first type-7 item, the type that onCreateViewHolder inflates with the unread
     * layout. Returns null if there is none.
     */
    fun findUnreadDividerPosition(): Int? = messages.indices.firstOrNull { messages[it].type == 7 }

    /**
     * Position must be a valid index, or ArrayList.removeAt throws before the notify call.
     */
    fun removeAt(position: Int) {
        messages.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removes only the first item with this id. If no item matches, the list is left unchanged and
     * nothing is notified.
     */
    fun removeMessage(messageId: String) {
        messages.indexOfFirst { it.id == messageId }.takeIf { it != -1 }?.let(::removeAt)
    }

    /**
     * If the incoming message has an attachment, the stored item object is kept: its own
     * attachment, if it has one, takes the incoming metadata and status, and then copyState copies
     * the rest. Otherwise the stored item is replaced by the incoming object.
     */
    fun updateMessage(message: MessageItemView, position: Int, payload: String? = null) {
        message.attachment?.let {
            messages[position].attachment?.run {
                copyMetadata(it)
                status = it.status
            }
            messages[position].copyState(message)
        } ?:  run {
            messages[position] = message
        }
        // A null or empty payload asks for a full rebind. Any other value goes to the payload
        // overload of onBindViewHolder as a partial update.
        if (payload.isNullOrEmpty()) notifyItemChanged(position)
        else notifyItemChanged(position, payload)
    }

    /**
     * RecyclerView can merge several notifyItemChanged payloads for one row, so each is handled in
     * order. A string with no branch below is ignored, and that row gets no full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind was requested, so the two-argument bind
        // handles it.
        if (payloads.isEmpty()) {
            return onBindViewHolder(holder, position)
        }
        payloads.forEach {
            when (it) {
                "payload_unread_change" -> {
                    // Each branch checks the holder type first, so a payload sent to a row whose
                    // holder lacks that base type has no effect.
                    if (holder is BaseMessageViewHolder) {
                        holder.bindSeen(messages[position])
                    }
                }
                "payload_Thank_change" -> {
                    if (holder is BaseMessageViewHolder) {
                        holder.bindThanks(messages[position])
                    }
                }
                "payload_message_failure" -> {
                    if (holder is BaseMessageViewHolder) {
                        holder.bindReload(messages[position])
                        (holder as? ItemEventListener)?.onItemDelete(messages[position])
                    }
                }
                "payload_message_sending" -> {
                    if (holder is BaseMessageViewHolder) {
                        holder.bindReload(messages[position])
                        (holder as? ItemEventListener)?.onItemDelete(messages[position])
                    }
                }
                "payload_message_sent" -> {
                    if (holder is BaseMessageViewHolder) {
                        holder.bindReload(messages[position])
                        holder.bindSeen(messages[position])
                        (holder as? ItemEventListener)?.onItemDelete(messages[position])
                        (holder as? ItemEventListener)?.onItemClick(messages[position])
                    }
                }
                "payload_status_update_attachment" -> {
                    if (holder is ItemActionListener) {
                        // Action code 2 is passed as it stands to the holder's onItemAction.
                        holder.onItemAction(2, messages[position])
                    }
                }
                "payload_status_update_stamp" -> {
                    if (holder is ItemSelectListener) {
                        holder.onItemSelect(messages[position])
                    }
                }
                "payload_update_voice_message_duration" -> {
                    if (holder is BaseMessageVoiceViewHolder) {
                        holder.updateProgress(messages[position])
                    }
                }
                "payload_update_voice_message_state" -> {
                    if (holder is BaseMessageVoiceViewHolder) {
                        holder.updatePlayIcon(messages[position])
                    }
                }

                "payload_status_upload_attachment_success" -> {
                    // Upload success and a cache update both bind the sent state. A remote update
                    // binds the failed state.
                    if(holder is BaseMessageAttachmentViewHolder){
                        holder.bindSentState(messages[position])
                    }
                }
                "payload_update_attachment_from_cache" -> {
                    if(holder is BaseMessageAttachmentViewHolder){
                        holder.bindSentState(messages[position])
                    }
                }
                "payload_update_attachment_from_remote" -> {
                    if(holder is BaseMessageAttachmentViewHolder){
                        holder.bindFailedState(messages[position])
                    }
                }
                "payload_update_schedule_posttime" -> {
                    // A schedule post-time change goes through the holder's onItemLongPress with
                    // the current item.
                    if(holder is ItemLongPressListener){
                        holder.onItemLongPress(messages[position])
                    }
                }
            }
        }
    }

    /**
     * Voice holders are rebound with content, progress and play icon each time they attach, so
     * playback state changed while off screen is shown again. The adapterPosition is
     * range-checked here, as in the detach handler.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is checked on each attach because it can be -1 or out of range once the
        // list has changed.
        if (holder is BaseMessageVoiceViewHolder && holder.adapterPosition in messages.indices) {
            holder.bindContent(messages[holder.adapterPosition])
            holder.updateProgress(messages[holder.adapterPosition])
            holder.updatePlayIcon(messages[holder.adapterPosition])
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Marks the item, not the holder, so the flag stays with the message when the holder is
        // recycled for another row. Only attachment holders set it, and nothing in this adapter
        // clears it.
        if (holder is BaseMessageAttachmentViewHolder) {
            if (holder.adapterPosition >= 0 && holder.adapterPosition < messages.size) {
                messages[holder.adapterPosition].isDetached = true
            }
        }
    }

    companion object {}

    /**
     * Callbacks from rows to the screen that hosts the list. Holders get this interface through
     * their constructors, and the adapter itself calls only onItemBound.
     */
    interface MessageInteractor {
        fun onImageClicked(message: MessageItemView)
        fun onAttachmentClicked(message: MessageItemView)
        fun onMessageUpdated(position: Int, message: MessageItemView)
        fun onMessageRetryClicked(message: MessageItemView)
        fun onTextViewBound(textView: TextView, message: MessageItemView)
        fun onMessageFocused(message: MessageItemView)
        fun onMessageSelected(message: MessageItemView)
        fun onStickerClicked(message: MessageItemView)
        fun onMessageClicked(message: MessageItemView)
        fun onMessageLongClicked(message: MessageItemView)
        fun onFileClicked(message: MessageItemView)
        fun onAvatarClicked(message: MessageItemView)
        fun onItemBound(position: Int)
        fun onVoiceClicked(message: MessageItemView)
        fun onReplyClicked(message: MessageItemView)
    }

}
