/*
 * Gson-mapped wrapper for a meeting-related message, carrying contact cards, schedule strings,
 * purpose, place, product and drug details, questions and a report. Every var except
 * paymentHandlingHospital has a private setter, so Kotlin callers can only read what Gson writes
 * reflectively during deserialisation. requiresResponse is a val and cannot be reassigned from
 * Kotlin either.
 */
package app.meeting.dto

import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.meeting.DrResponse

class WrappedMessageResponse {
    /**
     * A val defaulting to false, so an absent key yields false and no Kotlin code can reassign it.
     */
    @SerializedName("requiresResponse")
    val requiresResponse: Boolean? = false

    @SerializedName("dataType")
    var dataType: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("mrInfo")
    var mrInfo: ContactCard? = null
        private set

    @SerializedName("drInfo")
    var drInfo: ContactCard? = null
        private set

    @SerializedName("meetingId")
    var meetingId: String? = null
        private set

    /**
     * Kept as a String here, whereas Meeting2 stores meetingMode as an Int, so comparing the two
     * needs a conversion.
     */
    @SerializedName("meetingMode")
    var meetingMode: String? = null
        private set

    /** 書類の配送希望 */
    @SerializedName("meetingDeliveryDoc")
    var meetingDeliveryDoc: Boolean? = null
        private set

    /**
     * Start, end, entering and leaving times stay raw strings; any parsing into dates is left to
     * callers.
     */
    @SerializedName("meetingStart")
    var meetingStart: String? = null
        private set

    @SerializedName("meetingEnd")
    var meetingEnd: String? = null
        private set

    @SerializedName("entering")
    var entering: String? = null
        private set

    @SerializedName("leaving")
    var leaving: String? = null
        private set

    @SerializedName("countAnswerLater")
    var countAnswerLater: Int? = null
        private set

    @SerializedName("purpose")
    var purpose: String? = null
        private set

    @SerializedName("place")
    var place: String? = null
        private set

    /**
     * Public setter and a false default, the opposite of Meeting2, where the same key defaults to
     * true.
     */
    @SerializedName("paymentHandlingHospital")
    var paymentHandlingHospital: Boolean = false

    @SerializedName("webMeetingUrl")
    var webMeetingUrl: String? = null
        private set

    @SerializedName("visitorNumber")
    var visitorNumber: Int? = null
        private set

    @SerializedName("webMeetingType")
    var webMeetingType: String? = null
        private set

    @SerializedName("productType")
    var productType: String? = null
        private set

    @SerializedName("productName")
    var productName: String? = null
        private set

    @SerializedName("drResponse")
    var drResponse: DrResponse? = null
        private set

    // 薬剤情報
    @SerializedName("drugsList")
    var drugsList: ArrayList<DrugInfo2>? = null
        private set

    @SerializedName("drQuestions")
    var drQuestions: ArrayList<QuestionAnswer>? = null
        private set

    /** 報告書 */
    @SerializedName("mrReport")
    var mrReport: VisitFeedback? = null
        private set
}
