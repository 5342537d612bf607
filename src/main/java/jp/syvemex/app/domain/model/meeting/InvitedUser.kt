/*
 * InvitedUser is an invited user's profile, with ids, names and their kana forms, account status,
 * image path, department and job type. It can cross component boundaries as a Parcelable and be
 * duplicated with clone. convertFromMemberUserData builds one from a User. Two computed properties
 * derive an id from the image path and a display name. Parcel writes and reads follow one fixed
 * field order, and clone copies every field into a new instance.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.domain.model.User

/**
 * 招待ユーザードメインモデル
 */
class InvitedUser() : Parcelable, Cloneable {

    var officeUserId: String? = null
    var officeId: String? = null
    var deptId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var firstNameKana: String? = null
    var lastNameKana: String? = null
    var accountStatus: Int = 0
    var imageUrl: String? = null
    var deptName: String? = null
    var department: String? = null
    var jobType: String? = null

    // -----------------------------------------------------
    // Parcelable
    // -----------------------------------------------------

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeUserId)
        parcel.writeString(officeId)
        parcel.writeString(deptId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(firstNameKana)
        parcel.writeString(lastNameKana)
        // accountStatus is a plain Int, so writeInt and readInt are enough and no null tag is
        // stored.
        parcel.writeInt(accountStatus)
        parcel.writeString(imageUrl)
        parcel.writeString(deptName)
        parcel.writeString(department)
        parcel.writeString(jobType)
    }

    constructor(parcel: Parcel) : this() {
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        deptId = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        firstNameKana = parcel.readString()
        lastNameKana = parcel.readString()
        accountStatus = parcel.readInt()
        imageUrl = parcel.readString()
        deptName = parcel.readString()
        department = parcel.readString()
        jobType = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<InvitedUser> {

        override fun createFromParcel(parcel: Parcel): InvitedUser {
            return InvitedUser(parcel)
        }

        override fun newArray(size: Int): Array<InvitedUser?> {
            return arrayOfNulls(size)
        }

        fun convertFromMemberUserData(user: User): InvitedUser {
            val invitedUser = InvitedUser()
            invitedUser.officeUserId = user.officeUserId
            invitedUser.officeId = user.officeId
            invitedUser.deptId = user.departmentId
            invitedUser.firstName = user.firstName
            invitedUser.lastName = user.lastName
            invitedUser.firstNameKana = user.firstNameKana
            invitedUser.lastNameKana = user.lastNameKana
            // A null account status from User becomes 0, which matches the field's default.
            invitedUser.accountStatus = user.accountStatus ?: 0
            invitedUser.imageUrl = user.imageUrl
            // deptName and department both take user.department, so the two fields hold the same
            // value after conversion.
            invitedUser.deptName = user.department
            invitedUser.department = user.department
            invitedUser.jobType = user.jobType
            return invitedUser
        }
    }

    /**
     * ユーザーID取得（画像のファイルパスより抽出）
     */
    val officeUserIdFromImage: String?
        get() {
            // The path is split on "/" and the list passed to lastOrNull; a null imageUrl gives null
            // without calling it.
            this.imageUrl?.let { imageUrl ->
                val list: List<String> = imageUrl.split(Regex("/"))
                // For "a/b/c.png" the parts are [a, b, c.png] and the result is c.png. split
                // always returns at least one part, so null comes only from a null imageUrl. A
                // path that ends in "/" gives an empty string.
                return list.lastOrNull()
            }
            return null
        }

    /**
     * フルネーム(姓+名)取得
     */
    val fullNameFromFirstAndLastName: String
        get() = "$lastName $firstName"

    /**
     * Builds a new instance and assigns each field by hand instead of calling Object.clone, so no
     * CloneNotSupportedException can arise. The string fields end up as shared references.
     */
    public override fun clone(): InvitedUser {
        val rs = InvitedUser()
        rs.officeUserId = this.officeUserId
        rs.officeId = this.officeId
        rs.deptId = this.deptId
        rs.firstName = this.firstName
        rs.lastName = this.lastName
        rs.firstNameKana = this.firstNameKana
        rs.lastNameKana = this.lastNameKana
        rs.accountStatus = this.accountStatus
        rs.imageUrl = this.imageUrl
        rs.deptName = this.deptName
        rs.department = this.department
        rs.jobType = this.jobType
        return rs
    }
}
