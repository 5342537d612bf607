/*
 * Declares chat operations that each return an RxJava Observable, so callers subscribe for the
 * result rather than receiving it directly. Results come in three shapes: Boolean flags,
 * EmptyResult where only completion or failure matters, and typed data such as MessageRecord
 * lists, Room, Member lists, RoomOwner values or the last message as a String. The interface
 * itself imposes no call order.
 */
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
import io.reactivex.Observable

/**
 * Message operations for one chat.
 */
interface ChatMessageSource {
    fun markAsRead(idRoom: String, officeUserId: String): Observable<Boolean>

    fun setMuted(idMessage: String, muted: Boolean): Observable<Boolean>

    fun updateSettings(idRoom: String, editorMember: RoomEditedCommand.RoomMemberInfo): Observable<Boolean>

    fun fetchMessages(roomId: String, count: Int, since: Long): Observable<List<MessageRecord>>

    fun fetchMessagesPage(roomId: String, count: Int): Observable<List<MessageRecord>>

    fun fetchAttachments(roomId: String): Observable<ArrayList<RoomOwner>>

    fun getLastMessage(roomId: String): Observable<String>

    fun saveDraft(memberListed: MemberListedEvent): Observable<MemberListedEvent>

    fun getRoom(idRoom: String): Observable<Room>

    fun fetchMembers(idRoom: String): Observable<List<Member>>

    fun uploadAttachment(messageRequest: SendMessageRequest, attachment: MessageAttachment?): Observable<RoomOwner>

    fun sendMessages(contentMessage: List<ContentMessage>): Observable<EmptyResult>

    fun updateTags(currentUserId: String, messageSeen: List<Pair<String, List<String>>>): Observable<Boolean>

    fun sendMessage(contentMessage: ContentMessage): Observable<EmptyResult>

    fun forwardMessage(idMessage: String, fileID: String): Observable<Boolean>

    fun deleteMessage(roomId: String): Observable<Boolean>

    /**
     * isDeleteData defaults to false, and Kotlin forbids overrides from restating a default, so
     * every implementation receives false when a caller passes only the id.
     */
    fun deleteFailureMessage(id: String, isDeleteData: Boolean = false): Observable<Boolean>

    fun retryMessage(roomId: String): Observable<Boolean>

    /**
     * attachment is nullable, so implementations must cope with null. This is the only method here
     * that needs an Android Context, and it answers with a Boolean paired with a Uri.
     */
    fun downloadAttachment(attachment: MessageAttachment?, context: Context): Observable<Pair<Boolean, Uri>>
}
