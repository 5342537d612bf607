/*
 * Gson request body for a doctor consultation, extending BaseModel, with every field nullable and
 * null by default.
 */
package app.article

import app.meeting.dto.QuestionAnswer
import app.meeting4.BaseModel
import jp.syvemex.app.domain.model.chat.request.ChatFile
import com.google.gson.annotations.SerializedName

class DoctorConsultRequest : BaseModel() {

    /**
     * Files attached to the consultation, sent as ChatFile entries.
     */
    @SerializedName("attachments")
    var attachments: List<ChatFile>? = null


    @SerializedName("detail")
    var detail: String? = null

    @SerializedName("drJobTypeName")
    var drJobTypeName: String? = null

    @SerializedName("drOfficeName")
    var drOfficeName: String? = null

    /**
     * Question and answer pairs for the doctor, as QuestionAnswer entries.
     */
    @SerializedName("drQuestions")
    var drQuestions:List<QuestionAnswer>? = null

    @SerializedName("drUserName")
    var drUserName: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("startTime")
    var startTime: String? = null


}
