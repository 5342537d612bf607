package jp.syvemex.app.domain.model

import app.community.OfficeUserProfile
import android.os.Parcel
import android.os.Parcelable
import app.attachment.RealmUser
import app.meeting4.UserData

/**
 * A user of the service (hospital staff, doctor or medical representative) as the screens show
 * it: identity, name, office and department, and the account status flags. Staff, Mr, Accepter,
 * Canceler, Answered, Confirmed and DrProfile extend it; their parcels start with this class's
 * fields.
 */
open class User : Parcelable {
    var id: String? = null
    var officeUserId: String? = null

    /** The user's membership id in a group, sent back with the group's member list. */
    var memberId: String? = null
    var officeId: String? = null
    var office: String? = null
    var officeName: String? = null
    var officeType: String? = null
    var departmentId: String? = null
    var department: String? = null
    var departmentFull: String? = null
    var name: String? = null
    var nameKana: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var lastNameKana: String? = null
    var firstNameKana: String? = null
    var imageUrl: String? = null
    var gender: Int? = null
    var jobType: String? = null
    var mobilePhoneNo: String? = null

    /** Bit flags: [TEMPORARY_REGISTER], [VALID], [LOCKED], [INVALID]. */
    var accountStatus: Int? = null

    /** Management and function authority levels of the signed-in user, and its function details. */
    var mngAuthority: Int? = null
    var funcAuthority: Int? = null
    var functionAuthorityDetail: ArrayList<Int>? = null

    var existedRoom: Boolean? = null

    /** existedRoom under the name that the doctor profile and the MR rows read it by. */
    var isExistedRoom: Boolean?
        get() = existedRoom
        @JvmName("setIsExistedRoom") set(value) {
            existedRoom = value
        }

    /** A doctor's specialised departments (their field and type, with names), as the doctor's profile lists them. */
    var specializedDepartment: ArrayList<SpecializedDepartment>? = null

    class SpecializedDepartment {
        var field: String? = null
        var fieldName: String? = null
        var type: String? = null
        var typeName: String? = null
    }
    var qrInvitationFunctionRestriction: Int? = null

    /** Years of experience, hobby and birthplace, as a staff or MR profile shows them. */
    var experiences: Int? = null
    var hobby: String? = null
    var placeBornIn: String? = null
    var paymentFeatureType: String? = null
    var paymentHandlingHospital: Boolean = false

    /** Set on a user that is picked to be added to a room. */
    var modeAddMember: Boolean = false

    constructor()

    constructor(officeUserId: String) {
        this.officeUserId = officeUserId
    }

    /**
     * Reads the fields in the order [writeToParcel] writes them; subclasses that add no parcel
     * fields of their own rely on this.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        office = parcel.readString()
        officeName = parcel.readString()
        officeType = parcel.readString()
        departmentId = parcel.readString()
        department = parcel.readString()
        departmentFull = parcel.readString()
        name = parcel.readString()
        nameKana = parcel.readString()
        lastName = parcel.readString()
        firstName = parcel.readString()
        lastNameKana = parcel.readString()
        firstNameKana = parcel.readString()
        imageUrl = parcel.readString()
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        jobType = parcel.readString()
        mobilePhoneNo = parcel.readString()
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        mngAuthority = parcel.readValue(Int::class.java.classLoader) as? Int
        funcAuthority = parcel.readValue(Int::class.java.classLoader) as? Int
        functionAuthorityDetail = parcel.readArrayList(Int::class.java.classLoader) as ArrayList<Int>?
        existedRoom = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        qrInvitationFunctionRestriction = parcel.readValue(Int::class.java.classLoader) as? Int
        paymentFeatureType = parcel.readString()
        paymentHandlingHospital = parcel.readByte() != 0.toByte()
        modeAddMember = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(officeUserId)
        parcel.writeString(officeId)
        parcel.writeString(office)
        parcel.writeString(officeName)
        parcel.writeString(officeType)
        parcel.writeString(departmentId)
        parcel.writeString(department)
        parcel.writeString(departmentFull)
        parcel.writeString(name)
        parcel.writeString(nameKana)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(lastNameKana)
        parcel.writeString(firstNameKana)
        parcel.writeString(imageUrl)
        parcel.writeValue(gender)
        parcel.writeString(jobType)
        parcel.writeString(mobilePhoneNo)
        parcel.writeValue(accountStatus)
        parcel.writeValue(mngAuthority)
        parcel.writeValue(funcAuthority)
        parcel.writeList(functionAuthorityDetail)
        parcel.writeValue(existedRoom)
        parcel.writeValue(qrInvitationFunctionRestriction)
        parcel.writeString(paymentFeatureType)
        parcel.writeByte(if (paymentHandlingHospital) 1 else 0)
        parcel.writeByte(if (modeAddMember) 1 else 0)
    }

    override fun describeContents(): Int = 0

    // As in Member: an unknown status (null) counts as having the flag set.
    val accountInvalid: Boolean
        get() = (accountStatus ?: INVALID) and INVALID != 0

    val accountLock: Boolean
        get() = (accountStatus ?: LOCKED) and LOCKED != 0

    val accountValid: Boolean
        get() = (accountStatus ?: VALID) and VALID != 0

    val accountTemp: Boolean
        get() = (accountStatus ?: TEMPORARY_REGISTER) and TEMPORARY_REGISTER != 0

    /** Valid, and neither locked nor invalid; a null status is not. */
    val accountValidAbsolutely: Boolean
        get() = accountStatus != null && accountValid && !accountLock && !accountInvalid

    /** "last first", or the stored name when both parts are empty. */
    fun getFullNameFromFirstAndLastName(): String {
        if (lastName.isNullOrEmpty() && firstName.isNullOrEmpty()) return name ?: ""
        if (firstName.isNullOrEmpty()) return lastName!!
        if (lastName.isNullOrEmpty()) return firstName!!
        return "$lastName $firstName"
    }

    val fullName: String
        get() = getFullNameFromFirstAndLastName()

    val fullNameFromFirstAndLastNameNoSpace: String
        get() = lastName.orEmpty() + firstName.orEmpty()

    /** True when the user was read with its name and office, not only its id. */
    fun hasFullInfo(): Boolean =
        !officeUserId.isNullOrEmpty() && !(lastName.isNullOrEmpty() && firstName.isNullOrEmpty() && name.isNullOrEmpty()) &&
            !officeId.isNullOrEmpty()

    fun hasUserImage(): Boolean = !imageUrl.isNullOrEmpty()

    /** Whether the user holds function authority 13, which lets a staff member start a chat with an MR. */
    val isHasFP13: Boolean
        get() = functionAuthorityDetail?.contains(13) == true

    /** True when the user has a last or a first name to show. */
    fun hasNameInfo(): Boolean = !(lastName.isNullOrEmpty() && firstName.isNullOrEmpty())

    /** Keeps the QR invitation restriction that the server sent (QrPermissionUseCase). */
    fun updateUserPermission(value: Int) {
        qrInvitationFunctionRestriction = value
    }

    /** Whether the name, kana, office or department contains [text] (case and spaces ignored). */
    fun isSearchResult(text: String?): Boolean {
        val key = text?.replace(" ", "")?.replace("　", "")?.lowercase() ?: return true
        if (key.isEmpty()) return true
        return listOf(
            lastName.orEmpty() + firstName.orEmpty(), lastNameKana.orEmpty() + firstNameKana.orEmpty(),
            name, nameKana, officeName, office, department
        ).any { it?.replace(" ", "")?.replace("　", "")?.lowercase()?.contains(key) == true }
    }

    /** Equal as the realtime database stores a user: identity, names, image and status. */
    fun equalsFirebase(other: User?): Boolean {
        if (other == null) return false
        return officeUserId == other.officeUserId && officeId == other.officeId && lastName == other.lastName &&
            firstName == other.firstName && lastNameKana == other.lastNameKana && firstNameKana == other.firstNameKana &&
            imageUrl == other.imageUrl && department == other.department && officeName == other.officeName &&
            accountStatus == other.accountStatus
    }

    /** Copies every field of [user] into this one. */
    open fun copy(user: User) {
        id = user.id
        officeUserId = user.officeUserId
        officeId = user.officeId
        office = user.office
        officeName = user.officeName
        officeType = user.officeType
        departmentId = user.departmentId
        department = user.department
        departmentFull = user.departmentFull
        name = user.name
        nameKana = user.nameKana
        lastName = user.lastName
        firstName = user.firstName
        lastNameKana = user.lastNameKana
        firstNameKana = user.firstNameKana
        imageUrl = user.imageUrl
        gender = user.gender
        jobType = user.jobType
        mobilePhoneNo = user.mobilePhoneNo
        accountStatus = user.accountStatus
        mngAuthority = user.mngAuthority
        funcAuthority = user.funcAuthority
        functionAuthorityDetail = user.functionAuthorityDetail?.let { ArrayList(it) }
        existedRoom = user.existedRoom
        qrInvitationFunctionRestriction = user.qrInvitationFunctionRestriction
        paymentFeatureType = user.paymentFeatureType
        paymentHandlingHospital = user.paymentHandlingHospital
        modeAddMember = user.modeAddMember
    }

    /** Two users are the same user when their officeUserId matches. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        return officeUserId != null && officeUserId == other.officeUserId
    }

    override fun hashCode(): Int = officeUserId?.hashCode() ?: 0

    override fun toString(): String =
        "User(id=$id, officeUserId=$officeUserId, officeId=$officeId, name=${getFullNameFromFirstAndLastName()}, accountStatus=$accountStatus)"

    companion object CREATOR : Parcelable.Creator<User> {
        const val TEMPORARY_REGISTER: Int = 1
        const val VALID: Int = 2
        const val LOCKED: Int = 4
        const val INVALID: Int = 8

        override fun createFromParcel(parcel: Parcel): User = User(parcel)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)

        /**
         * Order of user lists: valid accounts before invalid ones, then by kana name, then by
         * name, then by officeUserId.
         */
        @JvmStatic
        fun comparatorUser(user1: User, user2: User): Int {
            if (user1.accountInvalid != user2.accountInvalid) return if (user1.accountInvalid) 1 else -1
            val byKana = compareValues(kanaOf(user1), kanaOf(user2))
            if (byKana != 0) return byKana
            val byName = compareValues(user1.getFullNameFromFirstAndLastName(), user2.getFullNameFromFirstAndLastName())
            if (byName != 0) return byName
            return compareValues(user1.officeUserId, user2.officeUserId)
        }

        private fun kanaOf(user: User): String? =
            user.nameKana ?: if (user.lastNameKana == null && user.firstNameKana == null) null
            else user.lastNameKana.orEmpty() + user.firstNameKana.orEmpty()

        /**
         * Copies the fields of a user as the server sends it into [model]; the account status
         * comes as text and is read as its number. A null entity or model changes nothing.
         */
        @JvmStatic
        fun convertFromEntity(entity: UserData?, model: User?) {
            if (entity == null || model == null) return
            model.id = entity.id
            model.officeUserId = entity.officeUserId
            model.officeId = entity.officeId
            model.office = entity.office
            model.officeName = entity.officeName
            model.officeType = entity.officeType
            model.departmentId = entity.departmentId
            model.department = entity.department
            model.departmentFull = entity.departmentFull
            model.lastName = entity.lastName
            model.firstName = entity.firstName
            model.name = entity.name
            model.lastNameKana = entity.lastNameKana
            model.firstNameKana = entity.firstNameKana
            model.accountStatus = entity.accountStatus
            model.imageUrl = entity.imageUrl
            model.jobType = entity.jobType
            model.experiences = entity.experiences
            model.hobby = entity.hobby
            model.placeBornIn = entity.placeBornIn
        }

        /** A user as the local store keeps it; null when there is no row. */
        @JvmStatic
        fun convertFromRealmEntity(entity: RealmUser?): User? = entity?.let {
            User().apply {
                id = it.getId()
                officeUserId = it.getOfficeUserId()
                officeId = it.getOfficeId()
                office = it.getOffice()
                officeName = it.getOfficeName()
                departmentId = it.getDepartmentId()
                department = it.getDepartment()
                name = it.getName()
                lastName = it.getLastName()
                firstName = it.getFirstName()
                lastNameKana = it.getLastNameKana()
                firstNameKana = it.getFirstNameKana()
                accountStatus = it.getAccountStatus()
                imageUrl = it.getImageUrl()
            }
        }

        /** Copies a locally stored user into [model] (an Answered, for one); a null entity or model changes nothing. */
        @JvmStatic
        fun convertFromRealmEntity(entity: RealmUser?, model: User?) {
            val user = convertFromRealmEntity(entity) ?: return
            model ?: return
            model.id = user.id
            model.officeUserId = user.officeUserId
            model.officeId = user.officeId
            model.office = user.office
            model.officeName = user.officeName
            model.departmentId = user.departmentId
            model.department = user.department
            model.name = user.name
            model.lastName = user.lastName
            model.firstName = user.firstName
            model.lastNameKana = user.lastNameKana
            model.firstNameKana = user.firstNameKana
            model.accountStatus = user.accountStatus
            model.imageUrl = user.imageUrl
        }

        /** Copies a user profile as the Firebase store keeps it into [model]; a null entity or model changes nothing. */
        @JvmStatic
        fun convertFromFirebaseEntity(entity: OfficeUserProfile?, model: User?) {
            if (entity == null || model == null) return
            model.officeUserId = entity.officeUserId
            model.officeId = entity.officeId
            model.officeName = entity.officeName
            model.officeType = entity.officeType
            model.departmentId = entity.deptId
            model.department = entity.deptName
            model.lastName = entity.lastName
            model.firstName = entity.firstName
            if (entity.lastName != null || entity.firstName != null) model.name = model.fullName
            model.lastNameKana = entity.lastNameKana
            model.firstNameKana = entity.firstNameKana
            model.imageUrl = entity.imageUrl
            model.accountStatus = entity.accountStatus
        }

        /** Whether a member list must be redrawn: the shown fields of the two users differ. */
        @JvmStatic
        fun compareUserDataJoinMember(user1: User, user2: User): Boolean =
            user1.officeUserId == user2.officeUserId && user1.lastName == user2.lastName &&
                user1.firstName == user2.firstName && user1.imageUrl == user2.imageUrl &&
                user1.department == user2.department && user1.officeName == user2.officeName &&
                user1.accountStatus == user2.accountStatus
    }
}
