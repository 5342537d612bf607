package app.article

import app.meeting.dto.QuestionAnswer
import app.meeting4.BaseModel
import jp.syvemex.app.domain.model.chat.request.ChatFile
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so any value left unset stays null in the request.
 */
class DoctorConsultRequest : BaseModel() {

    @c_2("attachments")
    var attachments: List<ChatFile>? = null


    @c_2("detail")
    var detail: String? = null

    @c_2("drJobTypeName")
    var drJobTypeName: String? = null

    @c_2("drOfficeName")
    var drOfficeName: String? = null

    /**
     * Nullable; null and an empty list are different values here.
     */
    @c_2("drQuestions")
    var drQuestions:List<QuestionAnswer>? = null

    @c_2("drUserName")
    var drUserName: String? = null

    @c_2("endTime")
    var endTime: String? = null

    @c_2("startTime")
    var startTime: String? = null


}
