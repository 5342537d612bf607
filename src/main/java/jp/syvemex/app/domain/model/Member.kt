/*
 * Member pairs a User with the state that user has in a group or chat room: authority, join
 * status, account status bits, mediator flag and notification settings. The companion object
 * builds Members from storage rows, profile records and room command or event payloads, and turns
 * a Member back into create or edit request entries by mapping AuthorityLevel to a numeric role.
 * Equality and hashing go only by userData.officeUserId. Members cross process boundaries through
 * Parcelable, where writeToParcel and the parcel constructor must keep the same field order.
 * Account status is read as bit flags through the account getters.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.attachment.RealmUser
import app.comment.GroupMember as RealmGroupMember
import app.community.MemberSettings
import app.community.OfficeUserProfile
import app.constants.HashHelper
import app.meeting4.GroupMember
import app.meeting4.UserContext
import app.message.AuthorityLevel
import app.model3.OfficeUser
import roomcache.RoomMember
import app.screenmenu.UserCache
import jp.syvemex.app.domain.model.chat.CreateRoomCommand
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.MemberListedEvent
import jp.syvemex.app.domain.model.chat.RoomCreatedCommand
import jp.syvemex.app.domain.model.chat.RoomEditedCommand
import java.util.Date

/**
 * The no-argument constructor leaves userData unset, and equals, hashCode, toString and
 * writeToParcel all read it, so a caller must assign userData before using any of them.
 */
class Member() : Parcelable, Cloneable {
    lateinit var userData : User
    /**
     * Only the RoomMember converter sets this, and only when at least one of the three lock fields
     * is present.
     */
    var attemptMr : MrLockStatus? = null

    var memberType:Int = 0

    var authority : AuthorityLevel = AuthorityLevel.NO_AUTHORITY

    var notificationSoundFlag = true;
    var notificationMailFlag = true;
    var soundType = 1;
    /**
     * Copied by clone but never parceled, so a Member rebuilt from a Parcel starts again at -1.
     */
    var position = -1

    /**
     * Nullable, so null means unknown rather than false, and it is parceled with writeValue to
     * keep that third state.
     */
    var joined : Boolean? = null
    var userType : Int? = null
    var group : Group? = null
    var room : Room? = null

    var onlyToUserFlag = false
    var inviteFlag: Boolean? = null
    var created: Date? = null
    var creator: String? = null
    /**
     * The operation code for a member in a room edit; RoomEditedCommand fills it and
     * convertToEditRequest passes it on, possibly as null.
     */
    var operation: Int? = null
    /**
     * Bit set built from TEMPORARY_REGISTER, VALID, LOCKED and INVALID, so one value can hold
     * several states: 10 is VALID plus INVALID, and both accountValid and accountInvalid are then
     * true.
     */
    var accountStatus : Int? = null
    /**
     * Per the getters below, 0 means joined, 1 removed and 3 waiting; any other value or null fits
     * none of them.
     */
    var joinStatus: Int? = null

    var is_mediator = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, using readValue for nullable
     * boxed values and one byte per non-null Boolean. A missing userData is replaced with a fresh
     * User so the lateinit field is always set.
     */
    constructor(parcel: Parcel) : this() {
        userData = parcel.readParcelable(User::class.java.classLoader) ?: User()
        joined = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        authority = parcel.readSerializable() as AuthorityLevel
        userType = parcel.readValue(Int::class.java.classLoader) as? Int
        group = parcel.readParcelable(Group::class.java.classLoader)
        room = parcel.readParcelable(Room::class.java.classLoader)
        notificationSoundFlag = parcel.readByte() != 0.toByte()
        notificationMailFlag = parcel.readByte() != 0.toByte()
        onlyToUserFlag = parcel.readByte() != 0.toByte()
        inviteFlag = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        created = parcel.readSerializable() as Date?
        creator = parcel.readString()
        soundType = parcel.readInt()
        operation = parcel.readValue(Int::class.java.classLoader) as? Int
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        joinStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        is_mediator = (parcel.readValue(Boolean::class.java.classLoader) as? Boolean)!!
    }

    constructor(officeUserId : String) : this() {
        this.userData = User(officeUserId)
    }

    constructor(userData : User) : this() {
        this.userData = userData
    }

    /**
     * Copies user data into this Member's own User object and then only the identity, join,
     * account and authority fields. Notification settings, group, room, operation and position
     * keep their current values.
     */
    fun copy(member : Member) {
        copyUserData(member.userData)
        is_mediator = member.is_mediator
        userType = member.userType
        joined = member.joined
        joinStatus = member.joinStatus
        accountStatus = member.accountStatus
        authority = member.authority
    }

    /**
     * When userData is not yet set, a new User is created first, so in both branches the data is
     * copied into an object owned by this Member and the argument's User is never shared.
     */
    fun copyUserData(userData : User) {
        if(!this::userData.isInitialized) {
            this.userData = User()
            this.userData.copy(userData)
        }
        else {
            this.userData.copy(userData)
        }
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        @JvmStatic
        fun compareJoinMemberGroup(member1: Member, member2: Member): Boolean {
            if (!User.compareUserDataJoinMember(member1.userData, member2.userData)) {
                return false
            }
            if (member1.authority != member2.authority) {
                return false
            }
            if (member1.accountStatus != member2.accountStatus) {
                return false
            }
            return true
        }

        @JvmStatic
        private fun convertAuthorityToRoleChat(authority: AuthorityLevel) : Int {
            return when(authority) {
                    AuthorityLevel.ADMIN ->  {
                    1
                    }
                else -> {
                        0
                    }
                }
            }

        @JvmStatic
        private fun convertRoleToAuthority(role: Int?) : AuthorityLevel {
            return when(role) {
                1 ->  AuthorityLevel.ADMIN
                0 ->  AuthorityLevel.MEMBER
                else -> AuthorityLevel.NO_AUTHORITY
            }

        }
        @JvmStatic
        fun convertToCreateRequest(member: Member): CreateRoomCommand.RoomMemberSpec {
            // RoomMemberSpec is an inner class, so a CreateRoomCommand instance is needed to
            // construct it.
            val res = CreateRoomCommand().RoomMemberSpec()
            res.user = member.userData.officeUserId
            res.role = convertAuthorityToRoleChat(member.authority)
            return res
        }
        @JvmStatic
        fun convertToEditRequest(member: Member): EditRoomCommand.RoomMemberEdit {
            val res = EditRoomCommand().RoomMemberEdit()
            res.user = member.userData.officeUserId
            res.operation = member.operation

            res.role = convertAuthorityToRoleChat(member.authority)
            return res
        }


        const val LINKED_MEMBER: Int = 2

        const val OUTER_MEMBER: Int = 1 //外部者
        const val INNER_MEMBER: Int = 0
        const val OFFICE_TYPE_PHARMACY = "PHARMACY" //薬局

        /**
         * Each value is a distinct power of two, so they combine in accountStatus and are tested
         * with a bitwise and.
         */
        const val TEMPORARY_REGISTER : Int = 1
        const val VALID : Int = 2
        const val LOCKED : Int = 4
        const val INVALID : Int = 8

        /**
         * Uses whichever name parts are non-empty. Last "A" with first "B" gives "A B" with one
         * space, only a last name gives it alone, and with neither part it falls back to
         * userData.name or "".
         */
        fun appendName(member : Member) : String? {
            if ((member.userData.lastName.isNullOrEmpty() && member.userData.firstName.isNullOrEmpty())) return member.userData.name ?: ""
            if ((member.userData.lastName.orEmpty().isNotEmpty() && member.userData.firstName.isNullOrEmpty())) return member.userData.lastName
            if ((member.userData.lastName.isNullOrEmpty() && member.userData.firstName.orEmpty().isNotEmpty())) return member.userData.firstName
            return "${member.userData.lastName.orEmpty()} ${member.userData.firstName.orEmpty()}"
        }

        /**
         * Sets only identity and name fields. member.accountStatus stays null while
         * userData.accountStatus is set, so the account getters report every flag as set for this
         * Member.
         */
        fun convertFromMemberInfoEntity(memberInfoEntity: OfficeUser): Member {
            val member = Member()
            member.userData = User()
            member.userData.id = memberInfoEntity.userId
            member.userData.officeUserId = memberInfoEntity.officeUserId
            member.userData.officeId = memberInfoEntity.officeId
            member.userData.firstName = memberInfoEntity.firstName
            member.userData.lastName = memberInfoEntity.lastName
            member.userData.accountStatus = memberInfoEntity.accountStatuses

            return member
        }

        @JvmStatic
        fun convertFromEntity(entity: GroupMember): Member {
            val member = Member()

            entity.userData?.let {
                member.userData = Staff()

                User.convertFromEntity(it,member.userData)

                if(entity.accountStatus !=null){
                    member.accountStatus = entity.accountStatus
                    member.userData.accountStatus = entity.accountStatus
                }else if(entity.userData?.accountStatus != null){
                    member.accountStatus = entity.userData?.accountStatus
                    member.userData.accountStatus = entity.userData?.accountStatus
                }
            }
            member.joined = entity.joined
            member.authority = when (entity.authority) {
                GroupMember.Authority.ADMIN -> AuthorityLevel.ADMIN
                GroupMember.Authority.MEMBER -> AuthorityLevel.MEMBER
                else -> AuthorityLevel.NO_AUTHORITY
            }
            member.userType = entity.userType
            member.inviteFlag = entity.inviteFlag
            // When entity.accountStatus is null, the fallback chosen above is kept.
            member.accountStatus = entity.accountStatus ?: member.accountStatus

            return member
        }

        @JvmStatic
        fun convertFromEntity(entity: RealmGroupMember): Member {
            val member = Member()

            entity.getMember()?.let {
                val user = User.convertFromRealmEntity(it)
                if (user != null) {
                    member.userData = user
                } else {
                    member.userData = User()
                }
            }

            member.authority = when (entity.getAuthority()) {
                2 -> AuthorityLevel.ADMIN
                1 -> AuthorityLevel.MEMBER
                else -> AuthorityLevel.NO_AUTHORITY
            }
            member.accountStatus = entity.getAccountStatus()

            return member
        }

        @JvmStatic
        fun convertFromEntity(entity : MemberSettings) : Member {
            val res = Member()
            res.userData = User()
            res.userData.officeUserId = entity.officeUserId
            res.userData.officeId = entity.officeId
            // Same 1 and 2 coding as the Realm group row: 1 is MEMBER and 2 is ADMIN.
            res.authority = when(entity.authority) {
                1->AuthorityLevel.MEMBER
                2->AuthorityLevel.ADMIN
                else->AuthorityLevel.NO_AUTHORITY
            }
            res.inviteFlag = entity.inviteFlag
            res.notificationSoundFlag = entity.notificationSoundFlag
            res.notificationMailFlag = entity.notificationMailFlag
            res.onlyToUserFlag = entity.onlyToUserFlag
            res.soundType = entity.soundType
            // A missing status becomes 0, which makes all four account getters false. A null
            // status would instead make them all true.
            res.accountStatus = entity.accountStatus ?: 0

            return res
        }

        @JvmStatic
        fun convertFromEntity(entity: OfficeUserProfile) : Member {
            val res = Member()
            val user = User()
            user.officeUserId = entity.officeUserId
            user.officeId = entity.officeId
            user.lastName = entity.lastName
            user.firstName = entity.firstName
            // Kana parts are joined with HashHelper.nameSeparator(). A Kotlin string template
            // writes a null part as the text null.
            user.nameKana = "${entity.lastNameKana}${HashHelper.nameSeparator()}${entity.firstNameKana}"
            user.lastNameKana = entity.lastNameKana
            user.firstNameKana = entity.firstNameKana
            user.officeId = entity.officeId
            user.officeName = entity.officeName
            user.departmentId = entity.deptId
            user.department = entity.deptName
            user.accountStatus = entity.accountStatus
            user.imageUrl = entity.imageUrl

            user.officeType = entity.officeType

            res.userData = user
            res.accountStatus = entity.accountStatus ?: 0

            return res
        }

        @JvmStatic
        fun convertFromEntity(member: RoomCreatedCommand.RoomParticipant) : Member {
            val res = Member()
            res.joined = member.joined
            res.is_mediator = member.ismediator ?: false
            res.authority = convertRoleToAuthority(member.role)

            val user = User()
            user.id = member.id
            user.accountStatus = member.status
            res.userData = user
            res.accountStatus = member.status

            return res
        }

        @JvmStatic
        fun convertFromEntity(member: MemberListedEvent.MemberInfo) : Member {
            val res = Member()
        val user = User()
            user.id = member.id
            user.officeUserId = member.user
            user.firstName = member.firstName
            user.lastName = member.lastName

            user.office = member.office
            user.officeId = member.officeId
            user.officeType = member.officeType

            res.is_mediator = member.ismediator ?: false

            user.departmentId = member.departmentId
            user.department = member.department
            res.userType = member.type
            user.accountStatus = member.status

            res.userData = user
            UserCache.instance.cacheUser(res.userData)

            res.joined = member.joined
            res.joinStatus = member.joinStatus
            res.accountStatus = member.status
            res.authority = convertRoleToAuthority(member.role)

        return res
        }

        @JvmStatic
        fun convertFromEntity(member: RoomMember) : Member {
            val res = Member()
            val user = User()
            user.id = member.userId
            user.officeUserId = member.officeUserId
            user.firstName = member.firstName
            user.lastName = member.lastName

            user.office = member.officeName
            user.officeId = member.officeId

            res.is_mediator = member.mediator ?: false

            user.departmentId = member.departmentId
            user.department = member.department
            user.accountStatus = member.status

            res.userData = user
            res.joined = member.joined
            res.joinStatus = member.joinStatus
            res.accountStatus = member.status
            res.authority = convertRoleToAuthority(member.role)

            if (member.medicalStaff != null || member.sendFlag != null || member.statusFlag != null) {
                val mrLockStatus = MrLockStatus().apply {
                    block = member.medicalStaff
                    restrictedHospital = member.sendFlag
                    restrictedMeeting = member.statusFlag
                }
                res.attemptMr = mrLockStatus
            }

            return res
        }

        @JvmStatic
        fun convertFromEntity(member: RoomEditedCommand.RoomMemberInfo) : Member {
            val res = Member()
            val user = User()
            user.id = member.id
            user.officeUserId = member.user
            user.firstName = member.firstName
            user.lastName = member.lastName
            user.office = member.office
            user.officeId = member.officeId

            user.departmentId = member.departmentId
            user.department = member.department
            res.userType = member.type
            user.accountStatus = member.status

            res.userData = user
            res.joined = member.joined
            res.joinStatus = member.joinStatus
            res.accountStatus = member.status
            res.operation = member.op
            res.authority = convertRoleToAuthority(member.role)
            res.is_mediator = member.mediator ?: false

            return res
        }

        @JvmStatic
        fun convertFromEntity(entity: RealmUser): Member {
            val member = Member()

            val user = User()
            user.officeUserId = entity.getOfficeUserId()
            user.officeId = entity.getOfficeId()
            user.lastName = entity.getLastName()
            user.firstName = entity.getFirstName()
            user.nameKana = "${entity.getLastNameKana()}${HashHelper.nameSeparator()}${entity.getFirstNameKana()}"
            user.lastNameKana = entity.getLastNameKana()
            user.firstNameKana = entity.getFirstNameKana()
            user.officeId = entity.getOfficeId()
            user.officeName = entity.getOfficeName()
            user.departmentId = entity.getDepartmentId()
            user.department = entity.getDepartment()
            user.accountStatus = entity.getAccountStatus()
            user.imageUrl = entity.getImageUrl()

            member.userData = user

            return member
        }


        @JvmStatic
        fun convertFromEntity(userProfileEntity: UserContext): Member {
            // A context without userData gives a Member with an empty User.
            return userProfileEntity.getUserData()?.let {
                val member = Member()
                val data = User()
                data.id = it.id
                data.officeUserId = it.officeUserId
                data.officeId = it.officeId
                data.officeName = it.office
                data.office = it.office
                data.firstName = it.firstName
                data.lastName = it.lastName
                data.firstNameKana = it.firstNameKana
                data.lastNameKana = it.lastNameKana
                data.departmentId = it.departmentId
                data.imageUrl = it.imageUrl
                data.accountStatus = it.accountStatus
                data.name = data.getFullNameFromFirstAndLastName()
                data.officeType = userProfileEntity.getOfficeType()

                member.userData = data
                member
            } ?: Member(User())
        }

        @JvmStatic
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        @JvmStatic
        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two Members are equal when their officeUserIds match, including when both are null. Other
     * types fall back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Member) {
            userData.officeUserId == other.userData.officeUserId
        } else {
            super.equals(other)
        }
    }

    // An unknown status (null) counts as having the flag set
    val accountInvalid : Boolean
        get() = (accountStatus ?: INVALID) and INVALID != 0

    /**
     * Like accountInvalid, a null status counts as set. Status 6 (VALID plus LOCKED) makes both
     * accountLock and accountValid true.
     */
    val accountLock : Boolean
        get() = (accountStatus ?: LOCKED) and LOCKED != 0

    val accountValid : Boolean
        get() = (accountStatus ?: VALID) and VALID != 0

    val accountTemp : Boolean
        get() = (accountStatus ?: TEMPORARY_REGISTER) and TEMPORARY_REGISTER != 0 // temporary register

    /**
     * INSIDE shows only joined members, while any other mode, null included, also shows waiting
     * ones. With status 2 and joinStatus 3, INSIDE gives false and OUTSIDE gives true. A null
     * status always hides the member, since accountInvalid is then true.
     */
    fun isDisplayMember(mode: MemberAffiliation?) : Boolean {
        return if(mode == MemberAffiliation.INSIDE) {
            (!this.accountInvalid && !this.accountTemp && this.isJoinedInRoom)
        }
        else {
            (!this.accountInvalid && !this.accountTemp && (this.isJoinedInRoom || this.isWaitingInRoom))
        }
    }

    val isJoinedInRoom : Boolean
        get() = joinStatus != null && joinStatus == 0

    val isRemovedInRoom : Boolean
        get() = joinStatus != null && joinStatus == 1

    val isWaitingInRoom : Boolean
        get() = joinStatus != null && joinStatus == 3

    /**
     * Only CUSTOMER and OUTSIDE can give true, and only when the office type equals
     * OFFICE_TYPE_PHARMACY or the department id is null or empty.
     */
    fun isZalleNo(mode: MemberAffiliation?):Boolean {
        if (mode == MemberAffiliation.CUSTOMER || mode == MemberAffiliation.OUTSIDE) {
            if (userData.officeType == OFFICE_TYPE_PHARMACY
                || userData.departmentId.isNullOrEmpty())
            {
                return true
            }
        }
        return false
    }

    /**
     * Hashes the same key equals compares, so equal Members share a hash; a null officeUserId
     * gives 0.
     */
    override fun hashCode(): Int {
        return userData.officeUserId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Member(userData=$userData, joined=$joined, authority=$authority, userType=$userType, group=$group, room=$room, is_mediator=$is_mediator, notificationSoundFlag=$notificationSoundFlag, notificationMailFlag=$notificationMailFlag, onlyToUserFlag=$onlyToUserFlag, inviteFlag=$inviteFlag, created=$created, creator=$creator, soundType=$soundType, operation=$operation, accountStatus=$accountStatus)"
    }

    /**
     * The field order here must match the parcel constructor exactly, so any added field needs the
     * same place in both. position, memberType and attemptMr are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(userData, flags)
        parcel.writeValue(joined)
        parcel.writeSerializable(authority)
        parcel.writeValue(userType)
        parcel.writeParcelable(group, flags)
        parcel.writeParcelable(room, flags)
        parcel.writeByte(if (notificationSoundFlag) 1 else 0)
        parcel.writeByte(if (notificationMailFlag) 1 else 0)
        parcel.writeByte(if (onlyToUserFlag) 1 else 0)
        parcel.writeValue(inviteFlag)
        parcel.writeSerializable(created)
        parcel.writeString(creator)
        parcel.writeInt(soundType)
        parcel.writeValue(operation)
        parcel.writeValue(accountStatus)
        parcel.writeValue(joinStatus)
        parcel.writeValue(is_mediator)
    }

    /**
     * The clone shares the same User object, so copyUserData on the clone also changes this
     * Member's user. Only six fields carry over, so the clone's accountStatus is null and its
     * accountInvalid is true.
     */
    public override fun clone() : Member {
        val member = Member()
        member.userData = this.userData
        member.authority = this.authority
        member.joined = this.joined
        member.joinStatus = this.joinStatus
        member.position = this.position
        member.is_mediator = this.is_mediator

        return member
    }
}
