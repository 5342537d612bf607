/*
 * Stores one user's membership in one group: a composite key, a RealmUser built from the user
 * data, an authority code and an account status. create turns a domain Member into an unmanaged
 * record. The accessor overrides at the bottom read and write the same fields that the plain
 * getters and setters use.
 */
package app.comment

import app.attachment.RealmUser
import io.realm.GroupMemberRealmProxyInterface
import io.realm.RealmObject
import jp.syvemex.app.domain.model.Member

open class GroupMember : RealmObject(), GroupMemberRealmProxyInterface
{

    companion object {
        fun create(groupId:String,member: Member):GroupMember{
            val gm = GroupMember()
            // Joins the group id and the office user id with an underscore. For example, group
            // "g1" and user "u9" give "g1_u9", one key per pair.
            gm.setKey(groupId+"_"+member.userData.officeUserId)
            gm.setMember(RealmUser.MAPPER.fromUser("RLM_GROUP",member.userData))
            // Stores the authority's numeric value, not the authority object.
            gm.setAuthority(member.authority.value)
            gm.setAccountStatus(member.accountStatus)
            gm.setGroupId(groupId)
            return gm
        }
    }

    // Not annotated @PrimaryKey, so Realm itself does not stop two rows from sharing a key.
    private var key : String? = null

    private var member: RealmUser? = null

    private var authority: Int? = null
    private var accountStatus:Int?=null
    private var groupId:String?=null

    fun setKey(key:String?){
        this.key = key
    }

    fun setMember(member: RealmUser?){
        this.member = member
    }

    fun setGroupId(groupId:String?){
        this.groupId = groupId
    }

    fun getAccountStatus():Int?{
        return this.accountStatus
    }

    fun getAuthority():Int?{
        return this.authority
    }
    fun getMember():RealmUser?{
        return this.member
    }
    fun setAccountStatus(status:Int?){
        this.accountStatus = status
    }
    fun setAuthority(authority:Int?){
        this.authority = authority
    }

    // Accessors of the Realm proxy interface (the proxy j4_2 keeps key under the column idUserGroup
    // and member under userData)
    override fun `realmGet$groupId`(): String? = groupId
    override fun `realmSet$groupId`(value: String?) { groupId = value }
    override fun g9(): String? = key
    override fun N3(value: String?) { key = value }
    override fun Y6(): RealmUser? = member
    override fun N2(value: RealmUser?) { member = value }
    override fun J0(): Int? = authority
    override fun v0(value: Int?) { authority = value }
    override fun e(): Int? = accountStatus
    override fun l(value: Int?) { accountStatus = value }
}
