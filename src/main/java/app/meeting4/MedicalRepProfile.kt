/*
 * Extends user data with a medical representative's office, contact, company and profile details,
 * plus handled offices and fields.
 */
package app.meeting4

import app.meeting.dto.MeetingRestrictionInfo

class MedicalRepProfile : UserData() {
    var serviceOfficeName: String? = null

    var serviceOfficeAddress: String? = null

    var mrPhoneNo: String? = null

    var drugContactNo: String? = null

    var officeAbbreviation: String? = null

    var pharmacyGraduation: Boolean? = null

    var company: String? = null

    var selfPr: String? = null

    /**
     * Unlike the nullable fields around it, both settings flags are never null and start as false
     * until set.
     */
    var settingShareInfo: Boolean = false

    var settingRequestMeeting: Boolean = false

    var industryType: String? = null

    var handlingOffices: ArrayList<MeetingRestrictionInfo>? = null

    var handlingFields: ArrayList<String>? = null
}
