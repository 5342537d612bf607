/*
 * Read-only Gson mapping of a question, its answer and a flag to answer later.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class QuestionAnswer : BaseModel() {
    @SerializedName("question") val question: String? = null
    @SerializedName("answerLater") val answerLater: Boolean = false
    @SerializedName("answer") val answer: String? = null
}
