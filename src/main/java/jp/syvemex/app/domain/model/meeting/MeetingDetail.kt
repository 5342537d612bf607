/*
 * Holds one meeting's details as a mutable object, filled from a MeetingDetail2 by
 * convertFromEntity. Plain values are copied across. Nested doctor, MR and report objects go
 * through their own converters when present, and drugs and questions are appended to lists that
 * start empty.
 */
package jp.syvemex.app.domain.model.meeting

import app.meeting.dto.MeetingDetail2

class MeetingDetail {

    var id: String? = null
    var meetingId: String? = null
    var meetingStart: String? = null
    var meetingEnd: String? = null
    var entering: String? = null
    var leaving: String? = null
    var dataType: String? = null
    var meetingMode: String? = null
    var drInfo: DrInfo? = null
    var mrInfo: DrInfo? = null
    /**
     * Starts as false, but convertFromEntity overwrites it with the source value, which may be
     * null.
     */
    var requiresResponse: Boolean? = false
    var mrReport: MrReport? = null
    /**
     * Never null; it is only appended to, so a missing source list leaves it empty.
     */
    var drugsList: ArrayList<DrugInfo> = ArrayList()
    var drResponse: DrResponse? = null // Nội dung phản hồi Dr.
    var purpose: String? = null // Mục đích cuộc họp.
    var productType: String? = null // Loại sản phẩm
    var productName: String? = null // Tên sản phẩm muốn tư vấn
    var place: String? = null // Địa điểm
    var visitorNumber: Int? = null // Số người tham gia
    var drQuestions: ArrayList<DrQuestion> = ArrayList() // Phản hồi Dr. câu hỏi
    var countAnswerLater: Int? = null // Thời gian tiếp nhận trả lời chậm trễ còn lại của bạn
    var meetingDeliveryDoc: Boolean? = null // Có được giao giấy tờ không
    var webMeetingType: String? =
        null // Loại cuộc họp(MEETING: Webmeeting, PRESENTATION: Web Presentation)
    var webMeetingUrl: String? = null
    var paymentHandlingHospital: Boolean = false

    companion object {

        fun convertFromEntity(entity: MeetingDetail2): MeetingDetail {
            return MeetingDetail().apply {
                id = entity.id
                meetingId = entity.meetingId
                meetingStart = entity.meetingStart
                meetingEnd = entity.meetingEnd
                entering = entity.entering
                leaving = entity.leaving
                dataType = entity.dataType
                meetingMode = entity.meetingMode
                // Converted only when present, otherwise left null; the MR side uses the same
                // DrInfo converter as the doctor side.
                drInfo = if (entity.drInfo != null) DrInfo.convertFromEntity(entity.drInfo!!) else null
                mrInfo = if (entity.mrInfo != null) DrInfo.convertFromEntity(entity.mrInfo!!) else null
                requiresResponse = entity.requiresResponse
                mrReport = if (entity.mrReport != null) MrReport.CREATOR.convertFromEntity(entity.mrReport!!) else null
                // Skipped when the source list or its conversion is null; otherwise every
                // converted drug is appended to the empty list.
                entity.drugsList?.let { drugList ->
                    val drugInfos = DrugInfo.convertFromEntity(drugList)
                    drugInfos?.let {
                        this.drugsList.addAll(it)
                    }
                }
                // Assigned without conversion, so both objects share the same response.
                drResponse = entity.drResponse
                purpose = entity.purpose
                productType = entity.productType
                productName = entity.productName
                place = entity.place
                visitorNumber = entity.visitorNumber
                // Questions are converted one by one in source order; a null source list leaves
                // the list empty.
                entity.drQuestions?.forEach {
                    this.drQuestions.add(DrQuestion.convertFromEntity(it))
                }
                countAnswerLater = entity.countAnswerLater
                meetingDeliveryDoc = entity.meetingDeliveryDoc
                webMeetingType = entity.webMeetingType
                webMeetingUrl = entity.webMeetingUrl
                paymentHandlingHospital = entity.paymentHandlingHospital
            }
        }
    }
}
