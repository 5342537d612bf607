/*
 * Group is a parcelable, cloneable model of one group: its identity and type, display names,
 * office fields, approved members, article IDs and audit fields. The companion object does two
 * jobs. It is the Parcelable creator, and it converts between Group and several record types. The
 * convertFrom overloads build a Group from a record, and each fills only the fields that record
 * provides. The convertTo functions turn a Group into the request objects for creating or editing
 * an inner or outer group. The parcel constructor must read values in exactly the order
 * writeToParcel writes them, so adding a field means changing both in step.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.article.DeptGroup
import app.article.Group2
import app.article.GroupDetail
import app.article.GroupInfo
import app.article.GroupWithMembers
import app.article.MemberInvite
import app.article.MemberRef
import app.comment.GroupUserRecord
import app.community.MedicalGroup
import app.constants.HashHelper
import app.message.AuthorityLevel
import app.meeting4.GroupChat
import java.util.Date
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

class Group constructor(): Parcelable, Cloneable {
    var id: String? = null
    /**
     * Inside is also the fallback when the parcel holds no type or a record carries an unknown
     * type code.
     */
    var type: GroupType = GroupType.Inside()
    var name: String? = null
    var nameKana: String? = null
    var description: String? = null
    var officeId: String? = null
    var deptGroupFlag: Boolean = false     //授受部門グループかどうか
    /**
     * getMemberCount counts only the entries whose account is still valid, so the count can be
     * smaller than this list's size.
     */
    var approvedMembers = ArrayList<Member>()
    //記事IDの一覧を保持するリスト
    var articles: ArrayList<String> = ArrayList()
    var created: Date? = null
    var creator: String? = null
    var updated: Date? = null
    var updater: String? = null
    /**
     * The converters from GroupUser and GroupUserRecord set this to true exactly when
     * medicalOfficeName is non-null and non-empty. The other converters leave it false.
     */
    var isOfficeGroup = false   //医療機関内のグループ
    var medicalOfficeName: String? = null   //  医療機関名
    var pharmacyOfficeName: String? = null   //  薬局名
    var pharmacyOfficeId: String? = null   //  薬局ID
    var joinURLFlg: Boolean = false          // 共有コードの発行フラグ

    constructor(id: String) : this() {
        this.id = id
    }

    /**
     * Reads in the same order writeToParcel writes, and any mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readParcelable<GroupType>(GroupType::class.java.classLoader) ?: GroupType.Inside()
        name = parcel.readString()
        nameKana = parcel.readString()
        description = parcel.readString()
        officeId = parcel.readString()
        // The Boolean fields are written with writeValue from non-null values, so the non-null
        // cast matches what writeToParcel produces.
        deptGroupFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        approvedMembers = parcel.createTypedArrayList(Member.CREATOR) ?: ArrayList()
        // readStringList fills the existing list, which is still the empty one made by the primary
        // constructor at this point.
        parcel.readStringList(articles)
        // writeSerializable accepts null, so a group without a creation date comes back with null
        // here.
        created = parcel.readSerializable() as Date?
        creator = parcel.readString()
        updated = parcel.readSerializable() as Date?
        updater = parcel.readString()
        isOfficeGroup = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        medicalOfficeName = parcel.readString()
        pharmacyOfficeName = parcel.readString()
        pharmacyOfficeId = parcel.readString()
        joinURLFlg = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Copies every field except created, creator, updated and updater. The articles list is
     * duplicated, but approvedMembers becomes the same list object, so adding or removing members
     * afterwards affects both groups.
     */
    fun copy(group: Group) {
        this.id = group.id
        this.type = group.type
        this.name = group.name
        this.nameKana = group.nameKana
        this.description = group.description
        this.officeId = group.officeId
        this.deptGroupFlag = group.deptGroupFlag
        this.approvedMembers = group.approvedMembers
        this.articles = ArrayList(group.articles)
        this.isOfficeGroup = group.isOfficeGroup
        this.medicalOfficeName = group.medicalOfficeName
        this.pharmacyOfficeName = group.pharmacyOfficeName
        this.pharmacyOfficeId = group.pharmacyOfficeId
        this.joinURLFlg = group.joinURLFlg
    }

    /**
     * description, isOfficeGroup and the office name and ID fields are not compared, so two
     * groups differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        // For anything that is not a Group, the call falls through to Any.equals. That compares
        // identity, so the result is false.
        if (other is Group) {
            if (this.id != other.id)
                return false
            if (this.type != other.type)
                return false
            if (this.name != other.name)
                return false
            if (this.nameKana != other.nameKana)
                return false
            if (this.officeId != other.officeId)
                return false
            if (this.deptGroupFlag != other.deptGroupFlag)
                return false
            // List equality compares the members pairwise in order, so the same members in a
            // different order make the groups unequal.
            if (this.approvedMembers != other.approvedMembers)
                return false
            if (this.articles != other.articles)
                return false
            if (this.created != other.created)
                return false
            if (this.creator != other.creator)
                return false
            if (this.updated != other.updated)
                return false
            if (this.updater != other.updater)
                return false
            return this.joinURLFlg == other.joinURLFlg
        }
        return super.equals(other)
    }

    /**
     * Example: with three approved members, one of them with accountInvalid set, the result is 2.
     */
    fun getMemberCount(): Int {
        return this.approvedMembers.count { member ->
            !member.accountInvalid
        }
    }

    /**
     * Hashes the fields equals compares, so equal groups hash alike.
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, so null fields do not throw
        // here.
        var result = id.hashCode()
        // Each step multiplies the running result by HashHelper.prime() and adds the next field's
        // hash, so reordering these lines changes every hash value.
        result = HashHelper.prime() * result + type.hashCode()
        result = HashHelper.prime() * result + name.hashCode()
        result = HashHelper.prime() * result + nameKana.hashCode()
        result = HashHelper.prime() * result + officeId.hashCode()
        result = HashHelper.prime() * result + deptGroupFlag.hashCode()
        result = HashHelper.prime() * result + approvedMembers.hashCode()
        result = HashHelper.prime() * result + articles.hashCode()
        result = HashHelper.prime() * result + created.hashCode()
        result = HashHelper.prime() * result + creator.hashCode()
        result = HashHelper.prime() * result + updated.hashCode()
        result = HashHelper.prime() * result + updater.hashCode()
        result = HashHelper.prime() * result + joinURLFlg.hashCode()
        return result
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go through writeValue and Dates through writeSerializable, and the constructor
     * reads them back with the matching calls in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(type, flags)
        parcel.writeString(name)
        parcel.writeString(nameKana)
        parcel.writeString(description)
        parcel.writeString(officeId)
        parcel.writeValue(deptGroupFlag)
        parcel.writeTypedList(approvedMembers)
        parcel.writeStringList(articles)
        parcel.writeSerializable(created)
        parcel.writeString(creator)
        parcel.writeSerializable(updated)
        parcel.writeString(updater)
        parcel.writeValue(isOfficeGroup)
        parcel.writeString(medicalOfficeName)
        parcel.writeString(pharmacyOfficeName)
        parcel.writeString(pharmacyOfficeId)
        parcel.writeValue(joinURLFlg)
    }

    /**
     * Builds a fresh Group instead of calling super.clone. Fields not copied here keep the
     * constructor defaults, so type is Inside, articles is empty, and officeId and the audit
     * fields are null.
     */
    override fun clone(): Group {
        val newGroup = Group()

        // The member list is new, but it holds the same Member objects, so changes to a member
        // show in both groups.
        newGroup.approvedMembers.addAll(this.approvedMembers)
        newGroup.name = this.name
        newGroup.nameKana = this.nameKana
        newGroup.description = this.description
        newGroup.id = this.id
        newGroup.deptGroupFlag = this.deptGroupFlag
        newGroup.isOfficeGroup = this.isOfficeGroup
        newGroup.medicalOfficeName = this.medicalOfficeName
        newGroup.pharmacyOfficeName = this.pharmacyOfficeName
        newGroup.pharmacyOfficeId = this.pharmacyOfficeId
        newGroup.joinURLFlg = this.joinURLFlg

        return newGroup
    }


    /**
     * Because the companion is named CREATOR, it compiles to the static CREATOR field that Android
     * looks up to unparcel a Group.
     */
    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(source: Parcel): Group {
            return Group(source)
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }

        /**
         * Maps title to name and the timestamp, read as milliseconds, to updated. Members,
         * articles and officeId are left empty.
         */
        fun convertFromModel(groupUser: GroupUser): Group {
            val group = Group()
            group.id = groupUser.id
            group.name = groupUser.title
            group.type = groupUser.type
            group.deptGroupFlag = groupUser.isDeptGroup

            groupUser.timestamp?.let {
                group.updated = Date(it)
            }

            // A null or empty medicalOfficeName gives false. Any other value, for example a
            // non-blank office name, gives true.
            group.isOfficeGroup = !(groupUser.medicalOfficeName.isNullOrEmpty())
            group.medicalOfficeName = groupUser.medicalOfficeName
            group.pharmacyOfficeName = groupUser.pharmacyOfficeName
            group.pharmacyOfficeId = groupUser.pharmacyOfficeId

            return group;
        }

        @JvmStatic
        fun convertFromEntity(entity: GroupUserRecord): Group {
            val group = Group()
            group.id = entity.getId()
            group.name = entity.getTitle()
            group.type = when (entity.getType()) {
                0 -> GroupType.Official()
                1 -> GroupType.Inside()
                2 -> GroupType.Outside()
                3 -> GroupType.Handling()
                else -> GroupType.Inside()
            }
            group.deptGroupFlag = entity.isDeptGroup()
            // Each shared ID becomes a Member built from that ID alone. A null entry in the list
            // throws at the non-null assertion.
            entity.getSharedWith()?.let {
                it.forEach { memberId ->
                    group.approvedMembers.add(Member(memberId!!))
                }
            }

            group.isOfficeGroup = !(entity.getMedicalOfficeName().isNullOrEmpty())
            group.medicalOfficeName = entity.getMedicalOfficeName()
            group.pharmacyOfficeName = entity.getPharmacyOfficeName()
            group.pharmacyOfficeId = entity.getPharmacyOfficeId()

            return group;
        }

        //  Edit
        @JvmStatic
        fun convertToEditInnerGroupEntity(model: Group): DeptGroup {
            val innerEntity = DeptGroup()
            innerEntity.groupName = model.name
            innerEntity.description = model.description
            innerEntity.id = model.id
            innerEntity.isDeptFlag = model.deptGroupFlag

            innerEntity.members =
                ArrayList(model.approvedMembers.map {
                    MemberRef(
                        it.userData.officeUserId,
                        it.userData.memberId,
                        it.authority == AuthorityLevel.ADMIN
                    )
                })

            return innerEntity
        }

        @JvmStatic
        fun convertToEditOuterGroupEntity(model: Group, officeId: String): Group2 {
            val group = Group2()
            group.groupName = model.name
            group.description = model.description
            group.id = model.id

            group.members =
                ArrayList(model.approvedMembers.map {
                    val m = MemberInvite(
                        (it.joined != true) && (it.userData.officeId != officeId),
                        it.userData.officeUserId,
                        it.userData.memberId,
                        it.authority == AuthorityLevel.ADMIN,
                        it.userData.officeId
                    )

                    m
                })

            return group
        }


        //  Create
        @JvmStatic
        fun convertToCreateInnerGroupEntity(model: Group): GroupInfo {
            val innerEntity = GroupInfo()
            innerEntity.groupName = model.name
            innerEntity.description = model.description

            innerEntity.members = ArrayList(model.approvedMembers.map {
                MemberRef(
                    it.userData.officeUserId,
                    "",
                    it.authority == AuthorityLevel.ADMIN
                )
            })

            return innerEntity
        }

        @JvmStatic
        fun convertToCreateOuterGroupEntity(model: Group, officeId: String): GroupDetail {
            val group = GroupDetail()
            group.groupName = model.name
            group.description = model.description

            group.members = ArrayList(model.approvedMembers.map {
                val m = MemberInvite(
                    it.userData.officeId != officeId,
                    it.userData.officeUserId,
                    "",
                    it.authority == AuthorityLevel.ADMIN,
                    it.userData.officeId
                )

                m
            })

            return group
        }

        @JvmStatic
        fun convertFromEntity(groupEntity: GroupChat): Group {
            val group = Group()
            group.id = groupEntity.id ?: ""
            group.name = groupEntity.name ?: ""
            group.type = if (groupEntity.globalGroup == true) {
                GroupType.Official()
            } else {
                GroupType.Inside()
            }

            return group
        }

        @JvmStatic
        fun convertFromEntity(entity: MedicalGroup): Group {
            val group = Group()
            group.id = entity.id!!
            group.name = entity.name!!
            group.nameKana = entity.nameKana
            group.description = entity.description
            group.type = when (entity.type) {
                0 -> GroupType.Official()
                1 -> GroupType.Inside()
                2 -> GroupType.Outside()
                3 -> GroupType.Handling()
                else -> GroupType.Inside()
            }
            group.deptGroupFlag = entity.deptGroupFlag ?: false
            group.officeId = entity.officeId

            entity.updatedAt?.let {
                group.updated = Date(it)
            }

            // Only the map keys are used, as member IDs, and the values are ignored. The list
            // order follows the map's iteration order.
            entity.approvedMembers?.let {
                it.entries.forEach { m ->
                    group.approvedMembers.add(Member(m.key))
                }
            }

            // Article IDs are likewise taken from the map keys, and the map values are ignored.
            entity.articles?.let {
                it.entries.forEach { aId ->
                    group.articles.add(aId.key)
                }
            }

            group.medicalOfficeName = entity.medicalOfficeName
            group.pharmacyOfficeName = entity.pharmacyOfficeName
            group.pharmacyOfficeId = entity.pharmacyOfficeId

            group.joinURLFlg = entity.joinURLFlg ?: false

            return group
        }

        @JvmStatic
        fun convertFromEntity(groupEntity: GroupWithMembers): Group {
            val group = Group()
            group.id = groupEntity.group!!.id!!
            group.name = groupEntity.group!!.name!!
            group.description = groupEntity.group?.description

            groupEntity.members?.let {
                it.forEach { m ->
                    group.approvedMembers.add(Member.convertFromEntity(m))
                }
            }

            return group
        }
    }
}
