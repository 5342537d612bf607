/*
 * Keeps one record in Realm, keyed by id, with a link to the GroupSummary it belongs to. The plain
 * getters and setters share backing fields with the proxy overrides at the bottom, under different
 * names. For example, the value passed to setSelected(true) is what getReadStatus() then returns.
 * Only content and title use the same names on both sides, because their accessors are the
 * interface overrides themselves.
 */
package app.comment

import io.realm.GroupMessageInfoProxyInterface
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GroupItem : RealmObject(), GroupMessageInfoProxyInterface
{

    // Realm allows only one row per id, so copyToRealm with an id that is already stored throws.
    // Changing an existing entry needs copyToRealmOrUpdate or an instance Realm already manages.
    @PrimaryKey
    private var id: String? = null

    // Also serves as the proxy's anonymousCreator, so setActive and setAnonymousCreator overwrite
    // each other.
    private var active: Boolean = false

    // Also serves as readStatus, so isSelected and getReadStatus return the same value.
    private var selected: Boolean = false

    fun getNote():String?{
        return this.note
    }

    fun getCount():Int?{
        return this.count
    }

    fun getDescription():String?{
        return this.description
    }

    fun isSelected():Boolean{
        return this.selected
    }


    fun getTimestamp():Long?{
        return this.timestamp
    }

    fun isActive():Boolean{
        return this.active
    }

    fun setActive(state:Boolean){
        this.active = state
    }

    override fun setContent(content:String?){
        this.content = content
    }

    fun setCategory(category:String?){
        this.category = category
    }

    fun setLabel(label:String?){
        this.label = label
    }

    fun setGroup(group: GroupSummary?){
        this.group = group
    }

    fun setNote(note:String?){
        this.note = note
    }

    fun setCount(count:Int?){
        this.count = count
    }

    fun setDescription(description:String?){
        this.description = description
    }

    fun setSelected(selected:Boolean){
        this.selected = selected
    }

    fun setTimestamp(time:Long?){
        this.timestamp = time
    }

    override fun setTitle(title:String?){
        this.title = title
    }

    override fun getContent():String?{
        return this.content
    }

    fun getCategory():String?{
        return this.category
    }

    fun getLabel():String?{
        return this.label
    }

    fun getGroup():GroupSummary?{
        return this.group
    }

    // A link to a GroupSummary row. setGroup and setGroupInfo assign the same reference, and
    // passing null clears the link.
    private var group: GroupSummary? = null

    fun getId():String?{
        return this.id
    }

    fun setId(id:String?){
        this.id = id
    }

    override fun getTitle():String?{
        return this.title
    }

    // The proxy reads and writes this as sentAt.
    private var timestamp: Long? = null
    private var title: String? = null
    private var content: String? = null
    // category, label and description back the proxy's authorName, eventId and notificationId;
    // none of them is parsed or checked here.
    private var category: String? = null
    private var label: String? = null
    private var description: String? = null

    // A boxed Int behind interactionNumber, so a missing count stays null rather than becoming
    // zero.
    private var count: Int? = null

    // Stored behind imageFilePath; the string is kept exactly as given.
    private var note: String? = null



    // Accessors of the Realm proxy interface, under the column names that NotificationMessage
    // stores in these fields
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun getAuthorName(): String? = category
    override fun setAuthorName(value: String?) { category = value }
    override fun getInteractionNumber(): Int? = count
    override fun setInteractionNumber(value: Int?) { count = value }
    override fun getImageFilePath(): String? = note
    override fun setImageFilePath(value: String?) { note = value }
    override fun getSentAt(): Long? = timestamp
    override fun setSentAt(value: Long?) { timestamp = value }
    override fun getNotificationId(): String? = description
    override fun setNotificationId(value: String?) { description = value }
    override fun getEventId(): String? = label
    override fun setEventId(value: String?) { label = value }
    override fun getGroupInfo(): GroupSummary? = group
    override fun setGroupInfo(value: GroupSummary?) { group = value }
    override fun getReadStatus(): Boolean = selected
    override fun setReadStatus(value: Boolean) { selected = value }
    override fun getAnonymousCreator(): Boolean = active
    override fun setAnonymousCreator(value: Boolean) { active = value }
}
