/*
 * Caches one GroupUser domain model as a Realm row keyed by id. create copies each model property
 * into a new unmanaged record. It turns the nested unseen and unseenTo values into Realm objects
 * through their factories, and turns the optional list of user ids into a RealmList. Each field
 * can be reached through the plain getters and setters and through the numbered proxy overrides,
 * which read and write the same backing field. The record is in no Realm when create returns, so a
 * caller must copy it into one to store it.
 */
package app.comment

import io.realm.GroupUserEntityRealmProxyInterface
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import jp.syvemex.app.domain.model.group.GroupUser
import app.comment.UnseenCache as Drug2
import app.comment.UnseenToCache as UnseenToInfo

open class GroupUserRecord : RealmObject(), GroupUserEntityRealmProxyInterface
{
    companion object {

        /**
         * Builds the record in a fixed order. The id comes first, because the unseen conversions
         * below read it back with !!. Scalar fields are then copied as they are, followed by the
         * optional nested objects and the user list. users defaults to null, which leaves
         * sharedWith null rather than empty.
         */
        fun create(model: GroupUser, users: List<String>? = null) : GroupUserRecord {
            val r = GroupUserRecord()
            // A model without an id fails here with a NullPointerException before any other field
            // is set.
            r.setId(model.id!!)
            r.setAuthority(model.authority)
            r.setContributorId(model.contributorId)
            r.setContributorOfficeId(model.contributorOfficeId)
            r.setContributorName(model.contributorName)
            r.setContributorStatus(model.contributorStatus)
            r.setNew(model.isNew)
            r.setDeptGroup(model.isDeptGroup)
            r.setLastArticle(model.lastArticle)
            r.setLastArticlePosted(model.lastArticlePosted)
            r.setTitle(model.title)
            // Stores the type's integer value rather than the type object.
            r.setType(model.type.value)
            r.setTimestamp(model.timestamp)
            // The field stays null when the model has no unseen value. r.getId()!! cannot fail
            // here, because setId already ran with a non-null value.
            if (model.unseen != null) {
                r.setUnseen(Drug2.FACTORY.fromUnseen(r.getId()!!, model.unseen!!))
            }
            // Same pattern as unseen: the factory receives the record id and the model's unseenTo,
            // and a null unseenTo leaves the field null.
            if (model.unseenTo != null) {
                r.setUnseenTo(UnseenToInfo.FACTORY.fromUnseenTo(r.getId()!!, model.unseenTo!!))
            }
            // Copied every time, unlike the nested objects above.
            r.setUnseenToCount(model.unseenToCount)
            r.setUnseenCount(model.unseenCount)
            r.setMedicalOfficeName(model.medicalOfficeName)
            r.setPharmacyOfficeId(model.pharmacyOfficeId)
            r.setPharmacyOfficeName(model.pharmacyOfficeName)
            // A null list leaves the field null, and an empty list gives an empty RealmList. For
            // example, users ["a", "b", "a"] yields three entries in that order, with the
            // duplicate kept.
            if (users != null) {
                // An unmanaged RealmList, so each add happens in memory until the record is copied
                // into a Realm.
                r.setSharedWith(RealmList())
                for (u in users) {
                    // The !! holds because the list was assigned just before the loop.
                    r.getSharedWith()!!.add(u)
                }
            }
            r.setPinned(model.isPinned)
            r.setSendToMedicalStaff(model.sendToMedicalStaff)
            return r
        }
    }

    private var newFlag: Boolean = false

    private var lastArticle: String? = null


    private var lastArticlePosted: Long? = null



    // A link to a Drug2 object, filled in by create only when model.unseen is non-null.
    private var unseen: Drug2? = null


    private var type: Int? = null

    private var timestamp: Long? = null


    private var title: String? = null

    // Realm keeps id unique, so calling copyToRealm on a second record with the same id throws.
    // create requires the model's id to be non-null.
    @PrimaryKey
    private var id: String?=null

    // Non-null counts that start at 0, unlike the nullable boxed fields around them.
    private var unseenCount: Int = 0
    private var unseenToCount: Int = 0


    // The element type is non-null String, so this list cannot hold null user ids, unlike the
    // nullable elements of ChatMessage.tags.
    private var sharedWith: RealmList<String>? = null

    private var medicalOfficeName: String? = null

    private var pharmacyOfficeId: String? = null


    private var pharmacyOfficeName: String? = null

    // A link to an UnseenToInfo object, set by create only when model.unseenTo is non-null.
    private var unseenTo: UnseenToInfo? = null


    private var pinned: Boolean = false

    private var authority: Int? = null

    private var contributorId: String? = null
    private var contributorOfficeId: String? = null
    private var contributorName: String? = null
    private var contributorStatus: Int? = null

    // The Booleans here are non-null and start as false until create or a setter changes them.
    private var sendToMedicalStaff: Boolean = false

    private var deptGroup: Boolean = false



    fun getContributorStatus():Int?{
        return this.contributorStatus
    }

    fun getLastArticle():String?{
        return this.lastArticle
    }

    fun getLastArticlePosted():Long?{
        return this.lastArticlePosted
    }

    fun getMedicalOfficeName():String?{
        return this.medicalOfficeName
    }

    fun getPharmacyOfficeId():String?{
        return this.pharmacyOfficeId
    }

    fun getPharmacyOfficeName():String?{
        return this.pharmacyOfficeName
    }

    fun isSendToMedicalStaff():Boolean{
        return this.sendToMedicalStaff
    }

    fun getTimestamp():Long?{
        return this.timestamp
    }

    fun getType():Int?{
        return this.type
    }

    fun getUnseen(): Drug2?{
        return this.unseen
    }

    fun getUnseenCount():Int{
        return this.unseenCount
    }

    fun getUnseenTo():UnseenToInfo?{
        return this.unseenTo
    }

    fun getUnseenToCount():Int{
        return this.unseenToCount
    }

    fun isDeptGroup():Boolean{
        return this.deptGroup
    }

    fun isNew():Boolean{
        return this.newFlag
    }

    fun isPinned():Boolean{
        return this.pinned
    }

    fun setSharedWith(sharedWith:RealmList<String>?){
        this.sharedWith = sharedWith
    }

    fun setContributorStatus(status:Int?){
        this.contributorStatus = status
    }

    fun setLastArticle(article:String?){
        this.lastArticle = article
    }

    fun setLastArticlePosted(posted:Long?){
        this.lastArticlePosted = posted
    }

    fun setMedicalOfficeName(name:String?){
        this.medicalOfficeName = name
    }

    fun setPharmacyOfficeId(id:String?){
        this.pharmacyOfficeId = id
    }

    fun setPharmacyOfficeName(name:String?){
        this.pharmacyOfficeName = name
    }

    fun setSendToMedicalStaff(send:Boolean){
        this.sendToMedicalStaff = send
    }

    fun setTimestamp(timestamp:Long?){
        this.timestamp = timestamp
    }

    fun setType(type:Int?){
        this.type = type
    }

    fun setTitle(title:String?){
        this.title = title
    }

    fun setUnseen(unseen: Drug2?){
        this.unseen = unseen
    }

    fun setUnseenCount(unseen:Int){
        this.unseenCount = unseen
    }

    // Unlike its neighbours, this setter is itself the interface override, so it serves both
    // routes. No setUnseenTo2 appears among the overrides below.
    override fun setUnseenTo(unseen:UnseenToInfo?){
        this.unseenTo = unseen
    }

    fun setUnseenToCount(unseen:Int){
        this.unseenToCount = unseen
    }

    fun setDeptGroup(dept:Boolean){
        this.deptGroup = dept
    }

    fun setNew(new:Boolean){
        this.newFlag = new
    }

    fun setAuthority(authority: Int?) {
        this.authority = authority
    }

    fun setContributorId(contributorId: String?) {
        this.contributorId = contributorId
    }

    fun setContributorName(contributorName: String?) {
        this.contributorName = contributorName
    }

    fun setContributorOfficeId(contributorOfficeId: String?) {
        this.contributorOfficeId = contributorOfficeId
    }

    fun setPinned(pinned:Boolean){
        this.pinned = pinned
    }

    fun getSharedWith():RealmList<String>?{
        return this.sharedWith
    }

    fun getAuthority():Int?{
        return this.authority
    }

    fun getContributorId():String?{
        return this.contributorId
    }

    fun getContributorName():String?{
        return this.contributorName
    }

    fun getContributorOfficeId():String?{
        return this.contributorOfficeId
    }

    fun getTitle():String?{
        return this.title
    }

    fun getId():String?{
        return this.id
    }

    fun setId(id:String?){
        this.id = id
    }

    // Accessors of the Realm proxy interface (GroupUserEntityRealmProxy reads each under the column
    // of the field it returns; newFlag is the column isNew, sharedWith approvedMembers)
    override fun `realmGet$id`(): String? = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun getAuthority2(): Int? = authority
    override fun setAuthority2(value: Int?) { authority = value }
    override fun getContributorId2(): String? = contributorId
    override fun setContributorId2(value: String?) { contributorId = value }
    override fun getContributorOfficeId2(): String? = contributorOfficeId
    override fun setContributorOfficeId2(value: String?) { contributorOfficeId = value }
    override fun getContributorName2(): String? = contributorName
    override fun setContributorName2(value: String?) { contributorName = value }
    override fun getContributorStatus2(): Int? = contributorStatus
    override fun setContributorStatus2(value: Int?) { contributorStatus = value }
    override fun isDeptGroup2(): Boolean = deptGroup
    override fun setDeptGroup2(value: Boolean) { deptGroup = value }
    override fun isNew2(): Boolean = newFlag
    override fun setNew2(value: Boolean) { newFlag = value }
    override fun getLastArticle2(): String? = lastArticle
    override fun setLastArticle2(value: String?) { lastArticle = value }
    override fun getLastArticlePosted2(): Long? = lastArticlePosted
    override fun setLastArticlePosted2(value: Long?) { lastArticlePosted = value }
    // The title getter and setter carry different numbers, getTitle5 and setTitle6, yet both use
    // the same title field.
    override fun getTitle5(): String? = title
    override fun setTitle6(value: String?) { title = value }
    override fun getType3(): Int? = type
    override fun setType3(value: Int?) { type = value }
    // Likewise, getTimestamp3 and setTimestamp2 both read and write timestamp.
    override fun getTimestamp3(): Long? = timestamp
    override fun setTimestamp2(value: Long?) { timestamp = value }
    override fun getUnseenTo2(): UnseenToInfo? = unseenTo
    override fun getUnseen2(): Drug2? = unseen
    override fun setUnseen2(value: Drug2?) { unseen = value }
    override fun getUnseenToCount2(): Int = unseenToCount
    override fun setUnseenToCount2(value: Int) { unseenToCount = value }
    override fun getUnseenCount2(): Int = unseenCount
    override fun setUnseenCount2(value: Int) { unseenCount = value }
    override fun getApprovedMembers(): RealmList<String>? = sharedWith
    override fun setApprovedMembers(value: RealmList<String>?) { sharedWith = value }
    override fun getMedicalOfficeName2(): String? = medicalOfficeName
    override fun setMedicalOfficeName2(value: String?) { medicalOfficeName = value }
    override fun getPharmacyOfficeId2(): String? = pharmacyOfficeId
    override fun setPharmacyOfficeId2(value: String?) { pharmacyOfficeId = value }
    override fun getPharmacyOfficeName2(): String? = pharmacyOfficeName
    override fun setPharmacyOfficeName2(value: String?) { pharmacyOfficeName = value }
    override fun isPinned2(): Boolean = pinned
    override fun setPinned2(value: Boolean) { pinned = value }
    override fun isSendToMedicalStaff2(): Boolean = sendToMedicalStaff
    override fun setSendToMedicalStaff2(value: Boolean) { sendToMedicalStaff = value }
}
