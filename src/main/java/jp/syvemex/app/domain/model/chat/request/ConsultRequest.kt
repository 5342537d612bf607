/*
 * Holds a doctor consultation request for display. convertFromResponseEntity copies a
 * DoctorConsultRequest's times, doctor details and text, and converts its questions and
 * attachments into app models.
 */
package jp.syvemex.app.domain.model.chat.request

import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.meeting.DrQuestion

import app.article.DoctorConsultRequest

class ConsultRequest {
    var detail: String? = null
    var drQuestions: ArrayList<DrQuestion>? = ArrayList()
    var attachments: ArrayList<Attachment>? = ArrayList()
    var startTime: String? = null
    var endTime: String? = null
    var drUserName: String? = null
    var drJobTypeName: String? = null
    var drOfficeName: String? = null

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: DoctorConsultRequest): ConsultRequest {
            val result = ConsultRequest()
            result.startTime = entity.startTime
            result.endTime = entity.endTime
            // A null question or attachment list in the entity leaves the matching list empty, not
            // null.
            entity.drQuestions?.forEach {
                result.drQuestions?.add(DrQuestion.convertFromEntity(it))
            }
            entity.attachments?.forEach {
                result.attachments?.add(Attachment.convertFromApproveAttachmentEntity(it))
            }
            result.drUserName = entity.drUserName
            result.drJobTypeName = entity.drJobTypeName
            result.drOfficeName = entity.drOfficeName
            result.detail = entity.detail
            return result
        }
    }
}
