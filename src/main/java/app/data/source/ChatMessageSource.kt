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
 * Message operations for one chat.
 */
interface ChatMessageSource {
    fun markAsRead(idRoom: String, officeUserId: String): q_2<Boolean>

    fun setMuted(idMessage: String, muted: Boolean): q_2<Boolean>

    fun updateSettings(idRoom: String, editorMember: RoomEditedCommand.RoomMemberInfo): q_2<Boolean>

    fun fetchMessages(roomId: String, count: Int, since: Long): q_2<List<MessageRecord>>

    fun fetchMessagesPage(roomId: String, count: Int): q_2<List<MessageRecord>>

    fun fetchAttachments(roomId: String): q_2<ArrayList<RoomOwner>>

    fun getLastMessage(roomId: String): q_2<String>

    fun saveDraft(memberListed: MemberListedEvent): q_2<MemberListedEvent>

    fun getRoom(idRoom: String): q_2<Room>

    fun fetchMembers(idRoom: String): q_2<List<Member>>

    fun uploadAttachment(messageRequest: SendMessageRequest, attachment: MessageAttachment?): q_2<RoomOwner>

    fun sendMessages(contentMessage: List<ContentMessage>): q_2<EmptyResult>

    fun updateTags(currentUserId: String, messageSeen: List<Pair<String, List<String>>>): q_2<Boolean>

    fun sendMessage(contentMessage: ContentMessage): q_2<EmptyResult>

    fun forwardMessage(idMessage: String, fileID: String): q_2<Boolean>

    fun deleteMessage(roomId: String): q_2<Boolean>

    fun deleteFailureMessage(id: String, isDeleteData: Boolean = false): q_2<Boolean>

    fun retryMessage(roomId: String): q_2<Boolean>

    fun downloadAttachment(attachment: MessageAttachment?, context: Context): q_2<Pair<Boolean, Uri>>
}
