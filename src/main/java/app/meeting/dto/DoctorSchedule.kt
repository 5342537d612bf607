/*
 * Describes a schedule entry for a doctor: the linked MedicalRepProfile, hospital assign/unassign
 * dates, job type, selectable drugs, industry colour, and pin, block and visibility flags. Unlike
 * its neighbours, it has no @SerializedName, and every field starts null.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import app.meeting4.MedicalRepProfile
import java.util.ArrayList
import java.util.Date

class DoctorSchedule : BaseModel() {
    var pin: Boolean? = null
    var mrData: MedicalRepProfile? = null
    var assignHospital: Date? = null
    var unassignHospital: Date? = null
    var jobTypeName: String? = null
    var drugs: ArrayList<SelectableNameItem>? = null
    var industryColor: String? = null
    var block: Boolean? = null

    // On/off setting
    var visiting: Boolean? = null
    var visiblePhone: Boolean? = null
    var visibleMessage: Boolean? = null
    var visibleMeeting: Boolean? = null
}
