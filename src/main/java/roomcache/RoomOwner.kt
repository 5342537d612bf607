/*
 * Holds one chat entry as a Realm object whose fields are reached through the
 * RlmFailureChatEntityRealmProxyInterface overrides, which map each interface name onto a field of
 * another name. The four non-null fields are id, timestamp, sortOrder and selected, and they match
 * the non-null types of their interface accessors. Their defaults are what a read returns before
 * any setter runs.
 */
package roomcache

import app.comment.RealmFile
import io.realm.RealmObject
import io.realm.RlmFailureChatEntityRealmProxyInterface

open class RoomOwner :  RealmObject(), RlmFailureChatEntityRealmProxyInterface {
    var body: String? = null
    var timestamp: Long = 0
    /**
     * Empty until set, and read back through the realmGet$id override.
     */
    var id: String = ""
    var userId: String? = null
    var subtitle: String? = null
    var title: String? = null
    /**
     * Starts at -1, so getTypeMessage reports -1 until setTypeMessage stores a type.
     */
    var sortOrder: Int = -1
    /**
     * Holds the attached RealmFile, exposed as getAttachedFile and setAttachedFile.
     */
    var participantType: RealmFile? = null
    var officeId: String? = null
    var lastMessage: String? = null
    var mediaUrl: String? = null
    /**
     * Read and written as getSendToMedicalStaff and setSendToMedicalStaff, and false until set.
     */
    var selected: Boolean = false

    // Accessors of the Realm proxy interface (RlmFailureChatEntityRealmProxy;
    // ChatMessageDao.saveMessage stores the request id in title, the room in subtitle, the stamp in
    // body, the text in mediaUrl, the type in sortOrder, the reply's message id in lastMessage)
    override fun `realmGet$id`(): String = id
    override fun `realmSet$id`(value: String) { id = value }
    override fun getIdRequest(): String? = title
    override fun getText(): String? = mediaUrl
    override fun getRoomId(): String? = subtitle
    override fun setText(value: String?) { mediaUrl = value }
    override fun setRoomId(value: String?) { subtitle = value }
    override fun getParentMessageId(): String? = lastMessage
    override fun setParentMessageId(value: String?) { lastMessage = value }
    override fun setIdRequest(value: String?) { title = value }
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun getStampId(): String? = body
    override fun `realmGet$userId`(): String? = userId
    override fun `realmSet$userId`(value: String?) { userId = value }
    override fun setStampId(value: String?) { body = value }
    override fun getTypeMessage(): Int = sortOrder
    override fun setTypeMessage(value: Int) { sortOrder = value }
    override fun getAttachedFile(): RealmFile? = participantType
    override fun setAttachedFile(value: RealmFile?) { participantType = value }
    override fun getCreated(): Long = timestamp
    override fun setCreated(value: Long) { timestamp = value }
    override fun getSendToMedicalStaff(): Boolean = selected
    override fun setSendToMedicalStaff(value: Boolean) { selected = value }
}
