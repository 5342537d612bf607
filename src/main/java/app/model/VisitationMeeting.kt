/*
 * One visitation meeting stored in Realm and read from JSON by Gson, whose keys mix camelCase
 * doctor fields with snake_case meeting fields.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import com.google.gson.annotations.SerializedName

open class VisitationMeeting : RealmObject() {

    @SerializedName("drDeptName")
    var drDeptName: String? = null

    @SerializedName("drFirstName")
    var drFirstName: String? = null

    @SerializedName("drLastName")
    var drLastName: String? = null

    @SerializedName("drOfficeId")

    var drOfficeId: String? = null

    @SerializedName("drOfficeName")
    var drOfficeName: String? = null

    @SerializedName("end_meeting_at")
    var endMeetingAt: java.util.Date? = null

    @SerializedName("group_id")
    var groupId: String? = null

    /**
     * Has no SerializedName, so Gson fills it from a key named id; as the Realm primary key it
     * must be unique before the object is stored.
     */
    @PrimaryKey
    var id: Int

    @SerializedName("location")
    var location: String? = null

    @SerializedName("mr_staff_id")
    var mrStaffId: String? = null

    @SerializedName("presentation_topic_id")
    var presentationTopicId: String? = null

    @SerializedName("presentation_topic_name")
    var presentationTopicName: String? = null

    @SerializedName("purpose")
    var purpose: String? = null

    @SerializedName("staff_id")
    var staffId: String? = null

    @SerializedName("start_meeting_at")
    var startMeetingAt: java.util.Date? = null


    /**
     * visitation request id
     */
    @SerializedName("visitation_request_id")
    var visitationRequestId: String? = null

    /**
     * visitor number
     */
    @SerializedName("visitor_number")
    var visitorNumber: Int

    @SerializedName("data_type")
    var dataType: String? = null

    /**
     * Both Int fields lack initializers, so this block gives them -1, which stays until JSON or
     * code sets a real value.
     */
    init {
        visitorNumber = -1
        id = -1
    }
}
