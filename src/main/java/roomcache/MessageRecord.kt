/*
 * Holds one message row as a Realm object, with its fields reached mostly through the
 * OfficeRealmInterface overrides at the bottom. Each override pairs an interface accessor with one
 * field of another name. The only logic is needsUpdate, which returns a yes or no from
 * selectedFlag, priority and body. A getter and a setter with the same interface name may touch
 * different fields, so anyone changing a mapping has to check each override on its own.
 */
package roomcache

import io.realm.OfficeRealmInterface
import io.realm.RealmList
import io.realm.RealmObject

open class MessageRecord : RealmObject(), OfficeRealmInterface {

    /**
     * The JvmName pairs here and on title, priority and sortOrder rename the JVM accessors Kotlin
     * would generate for these properties. Without them those accessors would clash with the
     * getSubtitle, getTitle, getPriority and getSortOrder overrides below, which read other
     * fields.
     */
    @get:JvmName("getSubtitleValue")
    @set:JvmName("setSubtitleValue")
    var subtitle: String? = null
    var userKey: String? = null
    var officeId: String? = null
    var roomId: String? = null
    var timestamp: Long? = null
    /**
     * Non-null with an empty default, and written and read through setNote and getNote.
     */
    var recordId: String = ""
    @get:JvmName("getTitleValue")
    @set:JvmName("setTitleValue")
    var title: String? = null
    var attachments: RealmList<String>? = null
    var body: String? = null
    var mediaUrlRaw: String? = null

    @get:JvmName("getPriorityValue")
    @set:JvmName("setPriorityValue")
    var priority: Int? = 0
    var sequence: Int? = 0
    /**
     * Defaults to false, while mediator and selectedFlag start null; getPriority returns this
     * field, not priority.
     */
    var visible: Boolean? = false
    var mediator: Boolean? = null
    var hostFlag: Boolean = false
    var lastMessage: String? = null

    var selectedFlag: Boolean? = null
    @get:JvmName("getSortOrderValue")
    @set:JvmName("setSortOrderValue")
    var sortOrder: Long? = 0L


    /**
     * Worked cases: selectedFlag true gives false whatever else is set; priority 5 or null gives
     * true; priority 2 with body "hi" gives true, and with body null or "" gives false.
     */
    fun needsUpdate(): Boolean {
        if (this.selectedFlag == true) return false
        // priorities 8 and 2 only count when a body is present
        if (this.priority != 8 && this.priority != 2) return true
        return !this.body.isNullOrEmpty()
    }

    companion object MessageRecordDefaults {
    }

    // Accessors of the Realm proxy interface (RlmMessageEntityProxy reads each under the column of
    // the message field that ContentMessageMapper stores in the property, see
    // app/util/MessageRecordFields)
    override fun getEnabled(): Boolean? = selectedFlag
    override fun getActive(): Boolean? = mediator
    override fun setVerified(value: Boolean?) { selectedFlag = value }
    override fun setRemark(value: String?) { mediaUrlRaw = value }
    override fun setCreatedTime(value: Long?) { sortOrder = value }
    override fun setCode(value: String?) { title = value }
    override fun setDeleted(value: Boolean?) { visible = value }
    override fun getSortOrder(): Int? = sequence
    override fun getTitle(): String? = body
    override fun getSubtitle(): String? = lastMessage
    override fun getNote(): String = recordId
    override fun setNote(value: String) { recordId = value }
    override fun getTagList(): RealmList<String>? = attachments
    override fun isLocked(): Boolean = hostFlag
    override fun getCategory(): String? = userKey
    override fun setLocked(value: Boolean) { hostFlag = value }
    override fun setTagList(value: RealmList<String>?) { attachments = value }
    override fun getPriority(): Boolean? = visible
    override fun setPriority(value: Int?) { priority = value }
    override fun setSortOrder(value: Int?) { sequence = value }
    override fun setCategory(value: String?) { userKey = value }
    override fun getCode(): String? = title
    override fun getCreatedTime(): Long? = sortOrder
    override fun getUpdatedTime(): Long? = timestamp
    override fun getRemark(): String? = roomId
    override fun setActive(value: Boolean?) { mediator = value }
    override fun getOwner(): String? = mediaUrlRaw
    override fun getLabel(): String? = subtitle
    override fun `realmGet$officeId`(): String? = officeId
    override fun `realmSet$officeId`(value: String?) { officeId = value }
    override fun getRank(): Int? = priority
    override fun setOwner(value: String?) { roomId = value }
    override fun setLabel(value: String?) { body = value }
    override fun setTitle(value: String?) { subtitle = value }
    override fun setSubtitle(value: String?) { lastMessage = value }
    override fun setUpdatedTime(value: Long?) { timestamp = value }
}
