package app.comment

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm-stored message record. The class is open and every field has a default because Realm
 * subclasses the model and builds it with no arguments.
 */
open class ChatMessage : RealmObject()
{

    private var id: String = ""

    private var text : String? = null

    /**
     * A null list and an empty list are different states here, and entries may themselves be null.
     */
    private var tags: RealmList<String?>? = null

    private var unread: Boolean = false

    private var extra: String = ""

    /**
     * Null means no send time was stored; callers of getSentAt must handle that case.
     */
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

    fun getText():String?{
        return this.text
    }

    fun isUnread():Boolean{
        return this.unread
    }


}
