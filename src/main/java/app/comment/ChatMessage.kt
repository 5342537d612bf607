/*
 * Stores one message as a Realm record: its text, a list of strings, an unread flag, a send time,
 * a group id, attached files and a note. Each field can be reached two ways: through the class's
 * own getters and setters, or through the proxy-interface overrides at the bottom. Both ways read
 * and write the same private field, so a value set through one is read back through the other.
 * Realm needs model classes to be open so it can subclass them.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.i4_2

open class ChatMessage : RealmObject(), i4_2
{

    // Non-null and not annotated @PrimaryKey, so Realm does not keep ids unique for this type.
    private var id: String = ""

    private var text : String? = null

    // The proxy reads and writes this as toUserIds; both the list and each of its elements may be
    // null.
    private var tags: RealmList<String?>? = null

    // The same flag that the proxy calls sendToMedicalStaff, so isUnread and getSendToMedicalStaff
    // always return the same value.
    private var unread: Boolean = false

    // Non-null, unlike most strings here; the proxy treats it as contributorOfficeId.
    private var extra: String = ""

    // Also serves as the proxy's tryPostTime; it is a boxed Long, so it may be null.
    private var sentAt: Long? = null

    private var groupId: String? = null

    private var details: RealmList<RealmFile?>? = null

    private var note: String? = null

    fun getSentAt():Long? {
        return this.sentAt
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun setDetails(details: RealmList<RealmFile?>?) {
        this.details = details
    }

    fun setExtra(extra: String) {
        this.extra = extra
    }

    fun setTags(tags: RealmList<String?>?) {
        this.tags = tags
    }

    fun setSentAt(sentAt: Long?) {
        this.sentAt = sentAt
    }

    fun getId():String{
        return this.id
    }

    fun setGroupId(groupId:String?){
        this.groupId = groupId
    }

    fun setId(id:String){
        this.id = id
    }

    fun getDetails():RealmList<RealmFile?>?{
        return this.details
    }

    fun getExtra():String{
        return this.extra
    }

    fun getTags(): RealmList<String?>?{
        return this.tags
    }

    override fun getText():String?{
        return this.text
    }

    fun isUnread():Boolean{
        return this.unread
    }

    // Accessors of the Realm proxy interface (h4_2; PostDao stores the article id in note)
    override fun setArticleId(value: String?) { note = value }
    override fun getSendToMedicalStaff(): Boolean = unread
    override fun setSendToMedicalStaff(value: Boolean) { unread = value }
    override fun getToUserIds(): RealmList<String?>? = tags
    override fun getTryPostTime(): Long? = sentAt
    override fun setContributorOfficeId(value: String) { extra = value }
    override fun setAttachedFiles(value: RealmList<RealmFile?>?) { details = value }
    override fun getContributorOfficeId(): String = extra
    override fun getAttachedFiles(): RealmList<RealmFile?>? = details
    override fun setToUserIds(value: RealmList<String?>?) { tags = value }
    override fun `realmGet$groupId`(): String? = groupId
    override fun `realmGet$id`(): String = id
    override fun `realmSet$groupId`(value: String?) { groupId = value }
    override fun `realmSet$id`(value: String) { id = value }
    override fun setTryPostTime(value: Long?) { sentAt = value }
    override fun setText(value: String?) { text = value }
    override fun getArticleId(): String? = note
}
