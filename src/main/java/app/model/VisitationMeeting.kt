package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName as c_2

open class VisitationMeeting : RealmObject() {

    @c_2("drDeptName")
    var drDeptName: String? = null

    @c_2("drFirstName")
    var drFirstName: String? = null

    @c_2("drLastName")
    var drLastName: String? = null

    @c_2("drOfficeId")

    var drOfficeId: String? = null

    @c_2("drOfficeName")
    var drOfficeName: String? = null

    /**
     * Dates arrive as java.util.Date, not strings like the other timestamps in this package.
     */
    @c_2("end_meeting_at")
    var endMeetingAt: java.util.Date? = null

    @c_2("group_id")
    var groupId: String? = null

    /**
     * No initializer here; the init block below gives it -1.
     */
    @PrimaryKey
    var id: Int

    @c_2("location")
    var location: String? = null

    @c_2("mr_staff_id")
    var mrStaffId: String? = null

    @c_2("presentation_topic_id")
    var presentationTopicId: String? = null

    @c_2("presentation_topic_name")
    var presentationTopicName: String? = null

    @c_2("purpose")
    var purpose: String? = null

    @c_2("staff_id")
    var staffId: String? = null

    @c_2("start_meeting_at")
    var startMeetingAt: java.util.Date? = null


    /**
     * visitation request id
     */
    @c_2("visitation_request_id")
    var visitationRequestId: String? = null

    /**
     * visitor number
     */
    @c_2("visitor_number")
    var visitorNumber: Int

    /**
     * Stays null when the source carries no data type.
     */
    @c_2("data_type")
    var dataType: String? = null

    /**
     * Both numbers start at -1 rather than 0, so unset values differ from a real zero. Keep this
     * block after the property declarations, since Kotlin runs initializers in source order.
     */
    init {
        visitorNumber = -1
        id = -1
    }
}
