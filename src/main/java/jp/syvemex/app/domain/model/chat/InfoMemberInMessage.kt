/*
 * Carries one chat member's id, user profile and nullable type, joined and status values, and can
 * be passed between Android components as a Parcelable. Equality and hashing depend only on id, so
 * two instances with the same id are equal whatever their user data. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them. The companion builds instances from a
 * listed-event member or an office user profile, and also serves as the Parcelable creator.
 */
package jp.syvemex.app.domain.model.chat

import android.os.Parcel
import android.os.Parcelable
import app.community.OfficeUserProfile
import app.constants.HashHelper
import jp.syvemex.app.domain.model.User

class InfoMemberInMessage() : Parcelable, Cloneable {

    /**
     * Object.clone makes a shallow copy, so the copy shares the same User instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    var id: String? = null
    lateinit var user: User
    var type: Int? = null
    var joined: Boolean? = null
    var status: Int? = null
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two members whose ids are both null are equal, since null == null is true in Kotlin.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is InfoMemberInMessage -> {
                id == other.id
            }
            else -> false
        }

    /**
     * Matches equals: a null id hashes to 0, the same as any other null-id member.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            // Requires user to be assigned, because reading an unset lateinit property throws.
            writeParcelable(user, flags)
            // writeValue tags each boxed value with its type, so readValue in the parcel
            // constructor can return the same Int or Boolean.
            writeValue(type)
            writeValue(joined)
            writeValue(status)
        }

    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // Falls back to an empty User if the parcel holds null, so the lateinit user is always
        // assigned here.
        user = parcel.readParcelable(User::class.java.classLoader) ?: User()
        // type, joined and status may be null when read back, matching what was written.
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        joined = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        status = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Only user is set; id, type, joined and status stay null.
     */
    constructor(officeUserId: String) : this() {
        user = User(officeUserId)
    }

    constructor(user: User) : this() {
        this.user = user
    }

    companion object CREATOR : Parcelable.Creator<InfoMemberInMessage> {
        /**
         * Accepts any type, but only MemberListedEvent.MemberInfo and OfficeUserProfile are
         * handled; any other entity yields an instance whose user is never assigned.
         */
        fun <T> convertFromEntity(entity: T): InfoMemberInMessage =
            InfoMemberInMessage().apply {
                when (entity) {
                    is MemberListedEvent.MemberInfo -> {
                        // Copies the member's name, office and department into a fresh User, while
                        // id, type, joined and status come straight from the member.
                        user = User().apply {
                            this.firstName = entity.firstName
                            this.officeId = entity.officeId
                            this.lastName = entity.lastName
                            this.office = entity.office
                            this.departmentId = entity.departmentId
                            this.department = entity.department
                        }
                        this.id = entity.id
                        this.type = entity.type
                        this.joined = entity.joined
                        this.status = entity.status
                    }
                    is OfficeUserProfile -> {
                        // This branch fills only user; id, type, joined and status stay null.
                        user = User().apply {
                            this.officeUserId = entity.officeUserId
                            // The full name is lastName, then the HashHelper separator, then
                            // firstName; the kana name below is built the same way from the kana
                            // parts.
                            this.name = entity.lastName + HashHelper.instance.nameSeparator() + entity.firstName
                            this.lastName = entity.lastName
                            this.firstName = entity.firstName
                            this.nameKana =
                                entity.lastNameKana + HashHelper.instance.nameSeparator() + entity.firstNameKana
                            this.lastNameKana = entity.lastNameKana
                            this.firstNameKana = entity.firstNameKana
                            this.officeId = entity.officeId
                            this.officeName = entity.officeName
                            this.departmentId = entity.deptId
                            this.department = entity.deptName
                            this.accountStatus = entity.accountStatus
                        }
                    }
                }
            }


        override fun createFromParcel(parcel: Parcel): InfoMemberInMessage {
            // Delegates to the parcel constructor, which reads fields in write order.
            return InfoMemberInMessage(parcel)
        }

        override fun newArray(size: Int): Array<InfoMemberInMessage?> {
            return arrayOfNulls(size)
        }

    }
}
