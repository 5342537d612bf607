package app.data.source

import android.content.Context
import android.net.Uri
import common.EmptyResult
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import jp.syvemex.app.domain.model.chat.MemberListedEvent
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import roomcache.MessageRecord
import roomcache.RoomOwner
import w7.q_2

/**
 * Message operations for one chat; most parameters and results are nullable, so callers must
 * handle null.
 */
interface ChatMessageSource {
    fun sendMessage(message: ContentMessage): q_2<EmptyResult>

    fun fetchAttachments(userId: String?): q_2<ArrayList<RoomOwner?>?>?

    fun markAsRead(path: String?, path2: String?): q_2<Boolean?>?

    fun downloadAttachment(
        attachment: MessageAttachment?,
        context: Context?
    ): q_2<Pair<Boolean, Uri?>?>?

    fun fetchMessages(roomId: String?, limit: Int, cursor: Long): q_2<MutableList<MessageRecord>?>?

    fun fetchMembers(roomId: String?): q_2<MutableList<Member?>?>?

    fun setMuted(roomId: String?, muted: Boolean): q_2<Boolean?>?

    fun updateTags(roomId: String?, tags: List<Pair<String?, List<String?>?>?>?): q_2<Boolean?>?

    fun updateSettings(roomId: String?, settings: RoomEditedCommand.RoomMemberInfo?): q_2<Boolean?>?

    fun sendMessages(messages: List<ContentMessage?>?): q_2<EmptyResult?>?

    fun deleteMessage(messageId: String?): q_2<Boolean?>?

    fun deleteFailureMessage(messageId: String?, flag: Boolean = false): q_2<Boolean?>?

    fun retryMessage(messageId: String?): q_2<Boolean?>?

    fun getLastMessage(userId: String?): q_2<String?>?

    fun getRoom(roomId: String?): q_2<Room?>?

    fun fetchMessagesPage(
        name: String?,
        limit: Int
    ): q_2<MutableList<MessageRecord?>?>?

    fun forwardMessage(path: String?, msg: String?): q_2<Boolean?>?

    fun saveDraft(room: MemberListedEvent?): q_2<MemberListedEvent?>?

    fun uploadAttachment(
        request: SendMessageRequest?,
        message: MessageAttachment?
    ): q_2<RoomOwner?>?
}
