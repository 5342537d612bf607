package app.comment

import io.realm.RealmObject

/**
 * Realm-stored list item. Fields are declared below the accessors that use them; Kotlin allows
 * this, so their position in the file has no effect.
 */
open class GroupItem : RealmObject()
{

    private var id: String? = null

    /**
     * Both flags default to false, so a new item starts neither active nor selected until a setter
     * changes it.
     */
    private var active: Boolean = false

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

    fun setContent(content:String?){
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

    fun setTitle(title:String?){
        this.title = title
    }

    fun getContent():String?{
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

    /**
     * This is held as a link to a GroupSummary Realm object, not as its separate fields. Null
     * means no group is attached.
     */
    private var group: GroupSummary? = null

    fun getId():String?{
        return this.id
    }

    fun setId(id:String?){
        this.id = id
    }

    fun getTitle():String?{
        return this.title
    }

    /**
     * All of these are nullable and start as null. Readers must treat a missing value differently
     * from an empty string or zero.
     */
    private var timestamp: Long? = null
    private var title: String? = null
    private var content: String? = null
    private var category: String? = null
    private var label: String? = null
    private var description: String? = null

    /**
     * Null means no count was set, which is different from a count of zero.
     */
    private var count: Int? = null

    private var note: String? = null


}
