/*
 * Models a staff member as a User with extra visibility, status and profile fields, and builds one
 * from a StaffRecord, a RealmUser or a UserStatusSettings entity. Each factory starts from the
 * no-arg constructor and fills only its own subset, so any field it skips keeps its declared
 * default. Parcel creation goes through the Staff(Parcel) constructor, which hands the parcel to
 * User.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.attachment.RealmUser
import app.meeting4.PaymentFeatureType
import app.meeting4.UserStatusSettings
import app.model.realm.StaffRecord
import app.util.StoragePaths
import java.util.Date
import jp.syvemex.app.domain.model.common.SearchScope

class Staff : User {

    /**
     * Starts false, yet convertFromEntity sets it to null when the source or its value is null.
     */
    var webMeeting    : Boolean? = false
    /**
     * These nullable flags stay null until set; only convertFromEntity assigns them, and it copies
     * null straight through.
     */
    var visiblePhone  : Boolean? = null
    var visibleMessage: Boolean? = null
    var visibleMeeting: Boolean? = null
    var settingShareInfo: Boolean? = null
    var settingRequestMeeting: Boolean? = null
    var pinned: Boolean? = null
    /**
     * Status flags are non-null; convertFromEntity turns a missing value into false.
     */
    var statusLocked      : Boolean = false
    var statusLockMr      : Boolean = false
    var statusNoMeetingRole      : Boolean = false
    var statusRestrictMeeting      : Boolean = false
    var statusRestrictHospital      : Boolean = false
    var statusCancelHandlingHospital      : Boolean = false
    var receivedMessage: Boolean? = null
    var acceptRequest: Boolean? = null

    /** The profile's contact and career fields; phone and mail are shown as their publishing types allow. */
    var mailAddress: String? = null
    var phsNo: String? = null
    var mobileNoPublishingType: SearchScope = SearchScope.PRIVATE
    var mailAddressPublishingType: SearchScope = SearchScope.PRIVATE
    var graduationDate: Date? = null
    var biography: String? = null
    var qualification: String? = null
    var position: String? = null

    constructor() : super()
    constructor(source: Parcel) : super(source)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Staff> {

        /**
         * Copies identity, office, gender, image and department fields; visibility, status and
         * profile fields keep their defaults.
         */
        fun convertFromRlm(src: StaffRecord) : Staff {
            val custom = Staff()
            custom.id = src.id
            custom.name = src.name
            custom.officeUserId = src.officeUserId
            custom.officeId = src.officeId
            custom.office = src.office
            custom.gender = src.gender
            custom.imageUrl = src.imageUrl
            custom.lastName = src.lastName
            custom.firstName = src.firstName
            custom.officeName = src.officeName
            custom.accountStatus = src.accountStatus
            custom.departmentId = src.departmentId
            custom.department = src.department
            custom.departmentFull = src.departmentFull

            return custom
        }

        /**
         * A null source gives null rather than an empty Staff.
         */
        fun convertFromRlm(src: RealmUser?) : Staff? {
            if (src == null)
                return null

            val custom = Staff()
            custom.id = src.getId()
            custom.name = src.getName()
            custom.officeUserId = src.getOfficeUserId()
            custom.officeId = src.getOfficeId()
            custom.office = src.getOffice()
            // Built from ids rather than copied, so it relies on officeUserId and officeId being
            // set just above.
            custom.imageUrl = StoragePaths.staffFullPath(custom.officeUserId, custom.officeId)
            custom.lastName = src.getLastName()
            custom.firstName = src.getFirstName()
            custom.officeName = src.getOfficeName()

            return custom
        }

        @JvmStatic
        fun convertFromEntity(src: UserStatusSettings?) : Staff {
            val custom = Staff()
            // Fills the inherited User fields from the same source before the Staff-specific ones
            // below.
            User.CREATOR.convertFromEntity(src, custom)

            custom.webMeeting = src?.webMeeting
            custom.visiblePhone = src?.visiblePhone
            custom.visibleMessage = src?.visibleMessage
            custom.visibleMeeting = src?.visibleMeeting
            custom.settingShareInfo = src?.settingShareInfo
            custom.settingRequestMeeting = src?.settingRequestMeeting
            custom.pinned = src?.pinned
            custom.statusLocked = src?.statusLocked ?: false
            custom.statusLockMr = src?.statusLockMr ?: false
            custom.receivedMessage = src?.receivedMessage
            // qrInvitationFunctionRestriction, the payment fields and mobilePhoneNo are not
            // declared in this class, so they belong to User.
            custom.qrInvitationFunctionRestriction = src?.qrInvitationFunctionRestriction
            custom.statusNoMeetingRole        = src?.statusNoMeetingRole    ?: false
            custom.statusRestrictMeeting      = src?.statusRestrictMeeting     ?: false
            custom.statusRestrictHospital     = src?.statusRestrictHospital    ?: false
            custom.statusCancelHandlingHospital = src?.statusCancelHandlingHospital ?: false
            // Stores the enum's value rather than the enum itself.
            custom.paymentFeatureType          = src?.paymentFeatureType           ?: PaymentFeatureType.LITE_FUNCTION.value
            custom.paymentHandlingHospital     = src?.paymentHandlingHospital      ?: false
            custom.mobilePhoneNo = src?.mobilePhoneNo
            custom.mailAddress = src?.mailAddress
            custom.phsNo = src?.phsNo
            // An unknown publishing type keeps the field to its owner.
            custom.mobileNoPublishingType = src?.mobileNoPublishingType ?: SearchScope.PRIVATE
            custom.mailAddressPublishingType = src?.mailAddressPublishingType ?: SearchScope.PRIVATE
            custom.graduationDate = src?.graduationDate
            custom.biography = src?.biography
            custom.qualification = src?.qualification
            custom.position = src?.position
            return custom
        }

        override fun createFromParcel(source: Parcel): Staff {
            return Staff(source)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<Staff?> {
            return arrayOfNulls(size)
        }
    }
}
