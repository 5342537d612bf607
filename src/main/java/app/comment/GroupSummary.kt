package app.comment

import io.realm.RealmObject
import io.realm.o4_2

open class GroupSummary : RealmObject(), o4_2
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

    // Accessors of the Realm proxy interface (the proxy n4_2 names displayName and role articleId and commentId)
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(id: String?) { this.id = id }
    override fun `realmGet$groupId`(): String? = groupId
    override fun `realmSet$groupId`(groupId: String?) { this.groupId = groupId }
    override fun `realmGet$groupName`(): String? = groupName
    override fun `realmSet$groupName`(groupName: String?) { this.groupName = groupName }
    override fun i4(): String? = displayName
    override fun C(value: String?) { displayName = value }
    override fun w(): String? = role
    override fun n2(value: String?) { role = value }
}
