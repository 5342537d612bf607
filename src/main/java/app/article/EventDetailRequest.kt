/*
 * Gson-mapped request body extending BaseModel for an event's details: ChatFile attachments,
 * detail text, start and end, UserProfile entries and QuestionAnswer entries. All fields start as
 * null until they are assigned or deserialized.
 */
package app.article

import app.meeting4.BaseModel
import app.meeting.dto.QuestionAnswer
import com.google.gson.annotations.SerializedName
import jp.syvemex.app.domain.model.chat.request.ChatFile
import jp.syvemex.app.domain.model.chat.request.UserProfile

class EventDetailRequest : BaseModel() {
    @SerializedName("attachments")
    var attachments: List<ChatFile>? = null

    @SerializedName("detail")
    var detail: String? = null

    /**
     * The JSON keys are startDate and endDate but the properties are named startTime and endTime,
     * so a rename on either side breaks the mapping.
     */
    @SerializedName("startDate")
    var startTime: String? = null

    @SerializedName("endDate")
    var endTime: String? = null

    @SerializedName("drInfos")
    var drInfos: List<UserProfile>? = null

    @SerializedName("drQuestions")
    var drQuestions: List<QuestionAnswer>? = null
}
