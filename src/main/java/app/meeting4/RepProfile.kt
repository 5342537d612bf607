/*
 * Holds a representative profile: hospital assign dates, visibility and restriction flags,
 * products and handling offices. Only handlingOfficeList has SerializedName; others map by
 * property name.
 */
package app.meeting4

import java.util.Date
import com.google.gson.annotations.SerializedName

class RepProfile {
    var assignHospital: Date? = null
    var block: Boolean? = null
    var drugs: List<ProductName>? = null
    var industryName: String? = null
    var jobTypeName: String? = null
    var mrData: MedicalRepProfile? = null
    var pin: Boolean? = null
    var unassignHospital: Date? = null
    var visibleMeeting: Boolean? = null
    var visibleMessage: Boolean? = null
    var visiblePhone: Boolean? = null
    /**
     * These four flags default to false when omitted, while the other Boolean fields default to
     * null.
     */
    var restrictedMeeting: Boolean? = false
    var restrictedHospital: Boolean? = false
    var droppedHospital: Boolean? = false
    var existedRoom: Boolean? = false

    @SerializedName("handlingOfficeNameList")
    var handlingOfficeList: List<String> = ArrayList()
}
