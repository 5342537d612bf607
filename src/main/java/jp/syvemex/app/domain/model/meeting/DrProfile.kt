/*
 * Extends User with a doctor's meeting, visibility and sharing settings, and builds instances from
 * a DoctorProfile or a RoomMember. equals compares the inherited identity and name fields together
 * with these settings, while hashCode folds only this class's flags, plus isExistedRoom, onto the
 * hash returned by User. The two converters copy fields one to one, and convertFromEntity also
 * copies the phone number, specialty list and payment fields.
 */
package jp.syvemex.app.domain.model.meeting

import app.attachment.RoomMember
import app.constants.HashHelper
import app.meeting.dto.DoctorProfile
import jp.syvemex.app.domain.model.User

/**
 * Only the fields listed in equals decide whether two profiles are equal; the other fields here
 * and in User are carried along as data.
 */
class DrProfile: User() {
    var image: String? = null
    var mediator: Boolean? = null
    var meetingDemandStatus: Boolean? = null
    var meetingRule: String? = null
    var meetingRuleStatus: Boolean? = null
    var pinned: Boolean? = null
    var settingRequestMeeting: Boolean? = null
    var settingShareInfo: Boolean? = null
    var temporaryRegister: Boolean? = null
    var visibleMeeting: Boolean? = null
    var visibleMessage: Boolean? = null
    var visiblePhone: Boolean? = null
    var webMeeting: Boolean? = null

    /**
     * Any DrProfile, including a subclass instance, is compared field by field with ==, so null
     * matches null and strings compare by content. mobilePhoneNo, specializedDepartment,
     * paymentFeatureType and paymentHandlingHospital are left out, so two profiles that differ
     * only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DrProfile) {
            // id is compared first, so profiles with different ids fail on the first check.
            id == other.id
                    && isExistedRoom == other.isExistedRoom
                    && image == other.image
                    && mediator == other.mediator
                    && pinned == other.pinned
                    && temporaryRegister == other.temporaryRegister
                    && meetingRule == other.meetingRule
                    && meetingDemandStatus == other.meetingDemandStatus
                    && meetingRuleStatus == other.meetingRuleStatus
                    && officeUserId == other.officeUserId
                    && officeId == other.officeId
                    && office == other.office
                    && officeName == other.officeName
                    && departmentId == other.departmentId
                    && department == other.department
                    && lastName == other.lastName
                    && firstName == other.firstName
                    && name == other.name
                    && lastNameKana == other.lastNameKana
                    && firstNameKana == other.firstNameKana
                    && accountStatus == other.accountStatus
                    && imageUrl == other.imageUrl
                    && webMeeting == other.webMeeting
                    && visiblePhone == other.visiblePhone
                    && visibleMessage == other.visibleMessage
                    && visibleMeeting == other.visibleMeeting
                    && settingShareInfo == other.settingShareInfo
                    && settingRequestMeeting == other.settingRequestMeeting
                    && jobType == other.jobType
        } else false
    }

    /**
     * Starts from User's hash and, for each of fourteen fields in a fixed order, multiplies the
     * running value by the HashHelper multiplier m and adds the field's hash, or 0 when the field
     * is null. With a super hash h and pinned null, the first step gives m*h; if mediator is true,
     * the next gives m*(m*h) + 1231, the hash of true. Int overflow wraps silently, and changing
     * the field order changes every hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        // HashHelper is a Kotlin object, and getHashMultiplier is called again at every step
        // below.
        val hashHelper: HashHelper = HashHelper
        result = hashHelper.getHashMultiplier() * result + if (pinned != null) pinned.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (mediator != null) mediator.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (temporaryRegister != null) temporaryRegister.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (meetingRule != null) meetingRule.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (image != null) image.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (meetingDemandStatus != null) meetingDemandStatus.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (meetingRuleStatus != null) meetingRuleStatus.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (isExistedRoom != null) isExistedRoom.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (webMeeting != null) webMeeting.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (visiblePhone != null) visiblePhone.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (visibleMessage != null) visibleMessage.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (visibleMeeting != null) visibleMeeting.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (settingShareInfo != null) settingShareInfo.hashCode() else 0
        result = hashHelper.getHashMultiplier() * result + if (settingRequestMeeting != null) settingRequestMeeting.hashCode() else 0
        return result
    }

    companion object {
        @JvmStatic
        fun convertFromEntity(src: DoctorProfile): DrProfile {
            val ret = DrProfile()

            // A null source id becomes an empty string, so the profile's id is never null after
            // conversion.
            ret.id = src.id ?: ""
            ret.isExistedRoom = src.existedRoom
            ret.image = src.image
            ret.mediator = src.mediator
            ret.pinned = src.pinned
            ret.temporaryRegister = src.temporaryRegister
            ret.meetingRule = src.meetingRule
            ret.meetingDemandStatus = src.meetingDemandStatus
            ret.meetingRuleStatus = src.meetingRuleStatus
            ret.officeUserId = src.officeUserId
            ret.officeId = src.officeId
            ret.office = src.office
            ret.officeName = src.officeName
            ret.departmentId = src.departmentId
            ret.department = src.department
            ret.lastName = src.lastName
            ret.firstName = src.firstName
            ret.name = src.name
            ret.lastNameKana = src.lastNameKana
            ret.firstNameKana = src.firstNameKana
            ret.accountStatus = src.accountStatus
            ret.imageUrl = src.imageUrl
            ret.webMeeting = src.webMeeting
            ret.visiblePhone = src.visiblePhone
            ret.visibleMessage = src.visibleMessage
            ret.visibleMeeting = src.visibleMeeting
            ret.mobilePhoneNo = src.mobilePhoneNo

            // settingShareInfo and settingRequestMeeting take part in both equals and hashCode, so
            // changing how they are mapped changes profile equality.
            ret.settingShareInfo = src.settingShareInfo
            ret.settingRequestMeeting = src.settingRequestMeeting

            // The list is always created, so a source without specialties yields an empty list
            // rather than null. Each entry is copied into a new SpecializedDepartment, so later
            // changes to the source entries do not reach this profile.
            ret.specializedDepartment = ArrayList()
            src.specializedDepartment?.forEach {
                val specializedDepartment = SpecializedDepartment()
                specializedDepartment.field = it.field
                specializedDepartment.fieldName = it.fieldName
                specializedDepartment.type = it.type
                specializedDepartment.typeName = it.typeName

                ret.specializedDepartment?.add(specializedDepartment)
            }

            ret.jobType = src.jobType
            ret.paymentFeatureType = src.paymentFeatureType
            ret.paymentHandlingHospital = src.paymentHandlingHospital

            return ret
        }

        /**
         * Builds a profile from a RoomMember using its flags. It sets the same fields
         * as convertFromEntity, except mobilePhoneNo, specializedDepartment and the payment
         * fields.
         */
        fun convertFromRlm(src: RoomMember): DrProfile {
            val ret = DrProfile()

            // As in convertFromEntity, a null id is stored as an empty string.
            ret.id = src.id ?: ""
            ret.isExistedRoom = src.existedRoom
            ret.image = src.image
            ret.mediator = src.mediator
            ret.pinned = src.pinned
            ret.temporaryRegister = src.temporaryRegister
            ret.meetingRule = src.meetingRule
            ret.meetingDemandStatus = src.meetingDemandStatus
            ret.meetingRuleStatus = src.meetingRuleStatus
            ret.officeUserId = src.officeUserId
            ret.officeId = src.officeId
            ret.office = src.office
            ret.officeName = src.officeName
            ret.departmentId = src.departmentId
            ret.department = src.department
            ret.lastName = src.lastName
            ret.firstName = src.firstName
            ret.name = src.name
            ret.lastNameKana = src.lastNameKana
            ret.firstNameKana = src.firstNameKana
            ret.accountStatus = src.accountStatus
            ret.imageUrl = src.imageUrl
            ret.webMeeting = src.webMeeting
            ret.visiblePhone = src.visiblePhone
            ret.visibleMessage = src.visibleMessage
            ret.visibleMeeting = src.visibleMeeting

            ret.settingShareInfo = src.settingShareInfo
            ret.settingRequestMeeting = src.settingRequestMeeting

            ret.jobType = src.jobType

            return ret
        }
    }
}
