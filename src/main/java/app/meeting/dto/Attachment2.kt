/*
 * Holds an attachment's id and file path for Gson mapping; both stay null when absent.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class Attachment2 : BaseModel() {
    @SerializedName("id") var id: String? = null
    @SerializedName("filePath") var filePath: String? = null
}
