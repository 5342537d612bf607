/*
 * Extends UserData with selection, email-invite, ownership and edit flags plus a selection
 * timestamp, and makes the whole record Parcelable. The drawable, string and color getters all
 * switch on isSelected, so flipping that one flag restyles a row. isContainerName and
 * isContainerOffice match search text, and isShowItem and isShowDeleteButton decide visibility
 * from isOwn, isEdit and isInviteEmail. The parcel constructor reads the inherited UserData fields
 * first, then the local ones, in exactly the order writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.group.handling

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import app.meeting4.UserData
import jp.syvemex.app.R
import com.google.gson.annotations.SerializedName

class UserHandlingEntity : UserData, Parcelable {
    @SerializedName("deptId")
    var deptId: String? = null
    var isSelected: Boolean = false
    var isInviteEmail: Boolean = false
    var isOwn: Boolean = false
    var isEdit: Boolean = false
    var timeSelected: Long = 0

    /**
     * Any field added to writeToParcel must be read here at the same position, or every later
     * field shifts.
     */
    constructor(parcel: Parcel) : super() {
        officeUserId = parcel.readString()
        officeId = parcel.readString()
        officeName = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        firstNameKana = parcel.readString()
        lastNameKana = parcel.readString()
        deptId = parcel.readString()
        // accountStatus is nullable, so a safe cast is used and null survives the round trip.
        accountStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        imageUrl = parcel.readString()
        memberId = parcel.readString()
        // These casts are non-null, so each of these slots must hold a value. writeToParcel always
        // supplies one, because the backing fields are non-null primitives.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isInviteEmail = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isOwn = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isEdit = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        timeSelected = parcel.readValue(Long::class.java.classLoader) as Long
    }
    /**
     * Puts the last name first with a single space between the parts, and a missing part becomes
     * empty. For example, lastName "Ab" and firstName "Cd" give "Ab Cd", and both null give " ".
     */
    fun getFullName(): String {
        return "${lastName ?: ""} ${firstName ?: ""}"
    }

    fun getFullNameKana(): String {
        return "${lastNameKana ?: ""} ${firstNameKana ?: ""}"
    }

    @IdRes
    fun getBackgroundSelectIdRes(): Int {
        // A selected row gets the selected-member background, and an unselected row gets the
        // admin-member one.
        return if (isSelected) R.drawable.background_button_selected_member else R.drawable.background_button_admin_member
    }

    @IdRes
    fun getTextSelectIdRes(): Int {
        // A selected row maps to the off_member label, and an unselected row maps to the on_member
        // label.
        return if (isSelected) R.string.base_AP7011_7012_off_member else R.string.base_AP7011_7012_on_member
    }

    @IdRes
    fun getColorSelectIdRes(): Int {
        return if (isSelected) R.color.ap1009_color_white else R.color.color_2
    }

    fun isContainerName(name: String): Boolean {
        /*Kiểm tra chuỗi nhập vào search
         nếu không có dữ liệu thì sẽ trả true
         các trường hợp còn lại sẽ return check từ khóa
         Kiếu tra cả trong tên và Họ trong
         trong cả Katakanê và kanjis*/
        if (name.isEmpty()) return true
        // Matching is case-insensitive and works on whole strings, including the space. With "Ab
        // Cd", the query "b c" matches through the full name.
        return getFullName().contains(name, true) || getFullNameKana().contains(name, true)
    }

    fun isContainerOffice(query: String?): Boolean {
        /*Kiểm tra chuỗi nhập vào search
        nếu null hoặc không có dữ liệu thì sẽ trả về true
        nếu officeId null cũng return true
        các trường hợp còn lại sẽ return check từ khóa
        return true nếu có từ khóa
        return false nếu không có từ khóa*/
        return when {
            // A null or empty query matches every user.
            query.isNullOrEmpty() -> true

            // The query is compared with officeId, not officeName. A user with a null officeId
            // matches any query.
            officeId != null -> {
                return officeId!!.contains(query, true)
            }
            else -> true
        }
    }

    /**
     * Returns the same value as isSelected.
     */
    fun isSelectedOffice(): Boolean = isSelected

    fun isShowDeleteButton(): Boolean {
        // For the user's own row, the delete button shows only while editing. Every other row
        // always shows it.
        if (isOwn) return isEdit
        return true
    }

    fun isShowItem(): Boolean {
        // The user's own row shows only in edit mode. Other rows are hidden when they came from an
        // email invite.
        if (isOwn) return isEdit
        return !isInviteEmail
    }

    override fun toString(): String {
        // isEdit and timeSelected are left out of this text.
        return "\nUserHandlingEntity(officeUserId=$officeUserId, officeId=$officeId, officeName=$officeName, firstName=$firstName, lastName=$lastName, firstNameKana=$firstNameKana, lastNameKana=$lastNameKana, deptId=$deptId, accountStatus=$accountStatus, imageUrl=$imageUrl, isOwn=$isOwn, isSelected=$isSelected, isInviteEmail=$isInviteEmail, memberId=$memberId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(officeUserId)
        parcel.writeString(officeId)
        parcel.writeString(officeName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(firstNameKana)
        parcel.writeString(lastNameKana)
        parcel.writeString(deptId)
        parcel.writeValue(accountStatus)
        parcel.writeString(imageUrl)
        parcel.writeString(memberId)
        parcel.writeValue(isSelected)
        parcel.writeValue(isInviteEmail)
        parcel.writeValue(isOwn)
        parcel.writeValue(isEdit)
        // writeValue boxes the Long, and the parcel constructor casts it back with a non-null
        // cast.
        parcel.writeValue(timeSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserHandlingEntity> {
        override fun createFromParcel(parcel: Parcel): UserHandlingEntity {
            return UserHandlingEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserHandlingEntity?> {
            return arrayOfNulls(size)
        }
    }


}
