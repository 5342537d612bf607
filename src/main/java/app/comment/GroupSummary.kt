package app.comment

import io.realm.RealmObject

open class GroupSummary : RealmObject()
{

    /**
     * The id and the group id are separate fields. setId and setGroupId write different values, so
     * do not swap them.
     */
    private var id: String? = null

    private var groupId: String? = null

    private var groupName: String? = null

    private var displayName: String? = null


    /**
     * The role is kept as a free string, and this class does not check its values.
     */
    private var role: String? = null

    fun getGroupId():String?{
        return this.groupId
    }

    fun getGroupName():String?{
        return this.groupName
    }

    fun getDisplayName():String?{
        return this.displayName
    }

    fun getRole():String?{
        return this.role
    }

    fun setDisplayName(displayName:String?){
        this.displayName = displayName
    }

    fun setRole(role:String?){
        this.role = role
    }

    fun setGroupId(id:String?){
        this.groupId = id
    }

    fun setGroupName(name:String?){
        this.groupName = name
    }

    fun setId(id:String?){
        this.id = id
    }
}
