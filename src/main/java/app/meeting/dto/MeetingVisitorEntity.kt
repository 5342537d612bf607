/*
 * Receives one visit record from the server, each field read from the key its @SerializedName
 * names. Times stay as the server's strings, and the nested report, rep, rating and doctor objects
 * are read into their own types.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName

/**
 * One visit (meeting) of the visitor histories as the server sends it, with the rep's report, the doctor's
 * rating and both sides' profiles (MeetingVisitor is made from it).
 */
class MeetingVisitorEntity {
    @SerializedName("id") var id: String? = null
    @SerializedName("purpose") var purpose: String? = null
    @SerializedName("productName") var productName: String? = null
    @SerializedName("productType") var productType: String? = null
    @SerializedName("dataType") var dataType: String? = null
    /**
     * The visit's drugs are kept as names only.
     */
    @SerializedName("drugName") var drugName: List<String>? = null
    @SerializedName("entering") var entering: String? = null
    @SerializedName("leaving") var leaving: String? = null
    @SerializedName("meetingStart") var meetingStart: String? = null
    @SerializedName("meetingId") var meetingId: String? = null
    @SerializedName("meetingEnd") var meetingEnd: String? = null
    @SerializedName("meetingMode") var meetingMode: String? = null
    /**
     * Starts as false rather than null but stays nullable, so an explicit null from the server can
     * still replace it.
     */
    @SerializedName("requiresResponse") var requiresResponse: Boolean? = false
    @SerializedName("requiresReport") var requiresReport: Boolean = false
    @SerializedName("meetingDeliveryDoc") var meetingDeliveryDoc: Boolean = false
    @SerializedName("mrReport") var mrReport: VisitFeedback? = null
    @SerializedName("mrInfo") var mrInfo: MrEntity? = null
    @SerializedName("drResponse") var drResponse: MeetingRating? = null
    @SerializedName("drInfo") var drInfo: ContactCard? = null
    @SerializedName("webMeetingType") var webMeetingType: String? = null
    @SerializedName("webMeetingUrl") var webMeetingUrl: String? = null
    @SerializedName("sendToApprover") var sendToApprover: Boolean? = false
    /**
     * Unlike the other flags it has no false default, so null means no value was received.
     */
    @SerializedName("responseTimeOut") var responseTimeOut: Boolean? = null
}
