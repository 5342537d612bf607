/*
 * Gson model of file metadata, with the creation date kept as a string.
 */
package app.meeting.dto

import app.meeting4.BaseModel
import com.google.gson.annotations.SerializedName

class FileInfo: BaseModel() {
    @SerializedName("createdDate")
    var createdDate: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("path")
    var path: String? = null

    /**
     * Non-null Long with a default of 0, so an absent key reads as 0 and not null.
     */
    @SerializedName("size")
    var size: Long = 0L

    @SerializedName("type")
    var type: String? = null
}
